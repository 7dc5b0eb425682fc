package app.kakao.login;

import app.config.AppConfig;
import s3.app.ui.MainActivity;

public class DismissSplashTask implements Runnable {
  public final MainActivity activity;
  
  public DismissSplashTask(MainActivity paramMainActivity) {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void run() {
    // The null check makes repeated runs harmless. The field is cleared even when dismiss throws.
    if (MainActivity.mSplashDialog != null) {
      this.activity.overridePendingTransition(AppConfig.R_in_from_right, AppConfig.R_out_to_left);
      try {
        MainActivity.mSplashDialog.dismiss();
      } catch (Exception exception) {}
      MainActivity.mSplashDialog = null;
    } 
  }
}
