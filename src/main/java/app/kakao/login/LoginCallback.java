/*
 * Handles the SDK's two-argument callbacks for the login flow. Modes 0 and 1 take a token result
 * and, on success, ask the activity for user info. Any other mode takes a user result, stores the
 * user id in AppPrefs and the user on the activity, posts the login-success task and hides the
 * login layout. Errors in every mode are only logged under the given tag, and invoke always
 * returns null.
 */
package app.kakao.login;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;

import app.core.AppPrefs;
import kotlin.jvm.functions.Function2;
import s3.app.ui.MainActivity;

public final class LoginCallback implements Function2 {
  // 0 and 1: login results, otherwise: user info result
  public final int mode;
  
  public final MainActivity activity;
  
  public final String tag;
  
  public LoginCallback(MainActivity activity, String tag, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.tag = tag;
  }
  
  @Override
  public final Object invoke(Object result, Object error) {
    switch (this.mode) {
      case 0: {
        MainActivity mainActivity = this.activity;
        OAuthToken token = (OAuthToken)result;
        Throwable throwable = (Throwable)error;
        // An error takes precedence and the token is ignored; with neither an error nor a token
        // nothing happens.
        if (throwable != null) {
          Log.e(this.tag, "로그인 실패", throwable);
        } else if (token != null) {
          mainActivity.getUserInfo(); 
        }
        return null;
      }
      case 1: {
        MainActivity mainActivity = this.activity;
        OAuthToken token = (OAuthToken)result;
        Throwable throwable = (Throwable)error;
        if (throwable != null) {
          Log.e(this.tag, "로그인 실패", throwable);
        } else if (token != null) {
          mainActivity.getUserInfo(); 
        }
        return null;
      }
      default: {
        MainActivity mainActivity = this.activity;
        User user = (User)result;
        Throwable throwable = (Throwable)error;
        // user is dereferenced only when no error is reported, so a success call must pass a
        // non-null user.
        if (throwable != null) {
          Log.e(this.tag, "사용자 정보 요청 실패", throwable);
        } else {
          Log.i(this.tag, user.toString());
          // The id is stored as decimal text, so id 12345 becomes the string 12345.
          AppPrefs.sKKOID = "" + user.getId();
          mainActivity.kakaoUser = user;
          user.getKakaoAccount();
          // The success task is posted to run after this callback returns. The login layout is
          // hidden right away.
          new Handler().post(new MainActivity.LoginSuccessTask(mainActivity));
          mainActivity.loginLayout.setVisibility(View.INVISIBLE);
        } 
        return null;
      }
    } 
  }
}
