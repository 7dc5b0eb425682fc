package app.kakao.login;

import android.os.Handler;
import android.util.Log;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;

import app.core.AppPrefs;
import s3.app.ui.MainActivity;

/**
 * Modes 0 and 1 expect an OAuthToken as the first argument. Any other mode expects a User, so the
 * mode must match the SDK call this is passed to.
 */
public final class LoginCallback implements i8.p_2 {
  // 0 and 1: login results, otherwise: user info result
  public final int mode;
  
  public final MainActivity activity;
  
  public final String tag;
  
  public LoginCallback(MainActivity paramMainActivity, String paramString, int paramInt) {
    this.mode = paramInt;
    this.activity = paramMainActivity;
    this.tag = paramString;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    switch (this.mode) {
      case 0: {
        MainActivity mainActivity = this.activity;
        String str = this.tag;
        OAuthToken token = (OAuthToken)paramObject1;
        Throwable throwable = (Throwable)paramObject2;
        int j = MainActivity.sPageNeedToChange;
        if (throwable != null) {
          Log.e(str, "로그인 실패", throwable);
        } else if (token != null) {
          mainActivity.getUserInfo(); 
        }
        return null;
      }
      case 1: {
        MainActivity mainActivity = this.activity;
        String str = this.tag;
        OAuthToken token = (OAuthToken)paramObject1;
        Throwable throwable = (Throwable)paramObject2;
        int i = MainActivity.sPageNeedToChange;
        if (throwable != null) {
          Log.e(str, "로그인 실패", throwable);
        } else if (token != null) {
          mainActivity.getUserInfo(); 
        }
        return null;
      }
      default: {
        MainActivity mainActivity = this.activity;
        String str = this.tag;
        User user = (User)paramObject1;
        Throwable throwable = (Throwable)paramObject2;
        int k = MainActivity.sPageNeedToChange;
        if (throwable != null) {
          Log.e(str, "사용자 정보 요청 실패", throwable);
        } else {
          Log.i(str, user.toString());
          // The numeric id is stored as its decimal string, e.g. 12345 becomes "12345".
          AppPrefs.sKKOID = "" + user.getId();
          mainActivity.kakaoUser = user;
          user.getKakaoAccount();
          // The success task is posted to run after this callback returns. The login layout is
          // hidden right away (4 is View.INVISIBLE).
          new Handler().post(new MainActivity.LoginSuccessTask(mainActivity));
          mainActivity.loginLayout.setVisibility(4);
        } 
        return null;
      }
    } 
  }
}
