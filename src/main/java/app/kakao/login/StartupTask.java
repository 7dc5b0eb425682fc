/*
 * Continues startup once permissions are settled. With login type 1 it schedules the splash to
 * close after 4.6 seconds when the app splash is enabled, wires the logout and sign-out buttons,
 * and posts the auto-login check. Any other login type goes to startWithoutLogin instead.
 */
package app.kakao.login;

import android.os.Handler;

import app.config.AppConfig;
import s3.app.R;
import s3.app.ui.MainActivity;

public class StartupTask implements Runnable {
  public final MainActivity activity;
  
  public StartupTask(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    if (AppConfig.login_type == 1) {
      if (AppConfig.use_app_splash) {
        (new Handler()).postDelayed(new DismissSplashTask(this.activity), 4600L);
      } 
      MainActivity mainActivity = this.activity;
      mainActivity.findViewById(R.id.logout_button).setOnClickListener(new LogoutClickListener(mainActivity));
      mainActivity.findViewById(R.id.signout_button).setOnClickListener(new SignOutClickListener(mainActivity));
      (new Handler()).post(new AutoLoginTask(mainActivity));
      return;
    } 
    MainActivity.startWithoutLogin(this.activity);
  }
}
