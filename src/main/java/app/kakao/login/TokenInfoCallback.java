package app.kakao.login;

import com.kakao.sdk.common.model.KakaoSdkError;

import s3.app.ui.MainActivity;

public final class TokenInfoCallback implements i8.p_2 {
  public final AutoLoginTask autoLogin;
  
  public TokenInfoCallback(AutoLoginTask paramAutoLoginTask) {
    this.autoLogin = paramAutoLoginTask;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    AutoLoginTask autoLoginTask = this.autoLogin;
    Throwable throwable = (Throwable)paramObject2;
    // Any error, invalid token or not, ends in the logged-out state. Only a successful token check
    // goes on to fetch user info.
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
