// Stand-in for the Kakao SDK's token: kept in memory with the id of the account it signed in.
package com.kakao.sdk.auth.model;

public final class OAuthToken {
  public final String accessToken;

  public final long userId;

  public OAuthToken(String accessToken, long userId) {
    this.accessToken = accessToken;
    this.userId = userId;
  }
}
