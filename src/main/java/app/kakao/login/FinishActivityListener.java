/*
 * Dialog button handler that finishes the held activity whichever button triggered it; the dialog
 * is not dismissed here.
 */
package app.kakao.login;

import android.content.DialogInterface;

import s3.app.ui.MainActivity;

public class FinishActivityListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;
  
  public FinishActivityListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
  }
}
