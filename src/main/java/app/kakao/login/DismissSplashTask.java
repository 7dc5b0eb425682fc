/*
 * Closes the shared splash dialog if one exists, setting a slide transition first and clearing the
 * static reference so later runs do nothing.
 */
package app.kakao.login;

import s3.app.R;
import s3.app.ui.MainActivity;

public class DismissSplashTask implements Runnable {
  public final MainActivity activity;
  
  public DismissSplashTask(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    if (MainActivity.mSplashDialog != null) {
      this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
      try {
        // A failed dismiss is swallowed so the reference below is still cleared.
        MainActivity.mSplashDialog.dismiss();
      } catch (Exception exception) {}
      MainActivity.mSplashDialog = null;
    } 
  }
}
