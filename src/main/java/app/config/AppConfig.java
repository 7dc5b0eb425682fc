package app.config;

import android.app.Dialog;

import s3.app.R;
import s3.app.ui.MainActivity;

public final class AppConfig {
  public static int R_in_from_right = R.anim.in_from_right;

  public static int R_out_to_left = R.anim.out_to_left;

  public static int R_logout_button = R.id.logout_button;

  public static int R_signout_button = R.id.signout_button;

  // 1: Kakao login, any other value: start without login
  public static int login_type = 1;

  public static boolean use_app_splash = true;

  // true while MainActivity is in front, false while WebViewActivity is
  public static boolean isMainActivityViewingStatus;

  // the web page the app starts on
  public static String start_url = "http://localhost:8080/";

  public static void show_splash_dialog(MainActivity paramMainActivity) {
    Dialog dialog = new Dialog(paramMainActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(R.layout.splash);
    dialog.setCancelable(false);
    dialog.show();
    MainActivity.mSplashDialog = dialog;
  }
}
