/*
 * Runnable that shows the splash dialog for the held activity by delegating to AppConfig when it
 * runs.
 */
package app.kakao.login;

import app.config.AppConfig;
import s3.app.ui.MainActivity;

public class ShowSplashDialogTask implements Runnable {
  public final MainActivity activity;
  
  public ShowSplashDialogTask(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    AppConfig.show_splash_dialog(this.activity);
  }
}
