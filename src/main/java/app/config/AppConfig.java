package app.config;

import android.app.Dialog;

import s3.app.R;
import s3.app.ui.MainActivity;

public final class AppConfig {
  // 1: Kakao login, any other value: start without login
  public static int login_type = 1;

  public static boolean use_app_splash = true;

  // true while MainActivity is in front, false while WebViewActivity is
  public static boolean isMainActivityViewingStatus;

  // the web page the app starts on
  public static String start_url = "http://localhost:8080/";

  public static void show_splash_dialog(MainActivity activity) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(R.layout.splash);
    dialog.setCancelable(false);
    dialog.show();
    MainActivity.mSplashDialog = dialog;
  }
}
