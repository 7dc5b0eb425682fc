/*
 * Decides whether to resume an SDK session: with a stored token it requests token info and lets
 * TokenInfoCallback continue, otherwise it sends the activity down the logged-out path.
 */
package app.kakao.login;

import com.kakao.sdk.auth.AuthApiClient;
import com.kakao.sdk.user.UserApiClient;

import s3.app.ui.MainActivity;

public class AutoLoginTask implements Runnable {
  public final MainActivity activity;
  
  public AutoLoginTask(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    if (AuthApiClient.getInstance().hasToken()) {
      UserApiClient.getInstance().accessTokenInfo(new TokenInfoCallback(this));
    } else {
      MainActivity.onLoggedOut(this.activity);
    } 
  }
}
