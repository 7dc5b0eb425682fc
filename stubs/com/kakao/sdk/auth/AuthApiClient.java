// Stand-in for the Kakao SDK's auth client (a sign-in service, not rebuilt): the token lives in
// memory, no network.
package com.kakao.sdk.auth;

import com.kakao.sdk.auth.model.OAuthToken;

public final class AuthApiClient {
  private static final AuthApiClient instance = new AuthApiClient();

  public OAuthToken token;

  public static AuthApiClient getInstance() {
    return instance;
  }

  public boolean hasToken() {
    return token != null;
  }
}
