/*
 * Button handler that asks the SDK to log out and lets LogoutCallback, in its activity mode, show
 * the login screen again on success.
 */
package app.kakao.login;

import android.view.View;

import com.kakao.sdk.user.UserApiClient;

import s3.app.ui.MainActivity;

public class LogoutClickListener implements View.OnClickListener {
  public final MainActivity activity;
  
  public LogoutClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    UserApiClient.getInstance().logout(new LogoutCallback(this.activity));
  }
}
