// Stand-in for the Kakao SDK's user client (a sign-in service, not rebuilt): no network; it signs
// in a local account, keeps its token in AuthApiClient and answers from that state at once.
package com.kakao.sdk.user;

import android.content.Context;
import android.content.pm.PackageManager;

import com.kakao.sdk.auth.AuthApiClient;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.KakaoSdkError;
import com.kakao.sdk.user.model.User;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Signs in locally, without network, keeping the token in AuthApiClient's singleton for the other
 * calls to read or clear.
 */
public final class UserApiClient {
  private static final UserApiClient instance = new UserApiClient();

  public static UserApiClient getInstance() {
    return instance;
  }

  public boolean isKakaoTalkLoginAvailable(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.kakao.talk", 0);
      return true;
    } catch (PackageManager.NameNotFoundException exception) {
      return false;
    }
  }

  public void loginWithKakaoTalk(Context context, Function2 callback) {
    // Unlike the Kakao SDK, this never opens KakaoTalk.
    loginWithKakaoAccount(context, callback);
  }

  public void loginWithKakaoAccount(Context context, Function2 callback) {
    OAuthToken token = new OAuthToken(UUID.randomUUID().toString(), System.currentTimeMillis());
    AuthApiClient.getInstance().token = token;
    callback.invoke(token, null);
  }

  public void accessTokenInfo(Function2 callback) {
    OAuthToken token = AuthApiClient.getInstance().token;
    callback.invoke(token, token == null ? new KakaoSdkError("no token", true) : null);
  }

  public void me(Function2 callback) {
    OAuthToken token = AuthApiClient.getInstance().token;
    if (token == null) {
      callback.invoke(null, new KakaoSdkError("no token", true));
    } else {
      callback.invoke(new User(token.userId), null);
    }
  }

  public void logout(Function1 callback) {
    AuthApiClient.getInstance().token = null;
    callback.invoke(null);
  }

  public void unlink(Function1 callback) {
    logout(callback);
  }
}
