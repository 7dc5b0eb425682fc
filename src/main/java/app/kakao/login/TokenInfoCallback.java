/*
 * Finishes the auto-login check: any error from the token-info request sends the activity down the
 * logged-out path, and a reply without error requests user info. invoke always returns null.
 */
package app.kakao.login;

import com.kakao.sdk.common.model.KakaoSdkError;

import kotlin.jvm.functions.Function2;
import s3.app.ui.MainActivity;

public final class TokenInfoCallback implements Function2 {
  public final AutoLoginTask autoLogin;
  
  public TokenInfoCallback(AutoLoginTask autoLogin) {
    this.autoLogin = autoLogin;
  }
  
  @Override
  public final Object invoke(Object tokenInfo, Object error) {
    AutoLoginTask autoLoginTask = this.autoLogin;
    Throwable throwable = (Throwable)error;
    if (throwable != null) {
      if (throwable instanceof KakaoSdkError) {
        ((KakaoSdkError)throwable).isInvalidTokenError();
      }
      MainActivity.onLoggedOut(autoLoginTask.activity);
    } else {
      autoLoginTask.activity.getUserInfo();
    } 
    return null;
  }
}
