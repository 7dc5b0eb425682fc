/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package app.kakao.login;

import android.content.DialogInterface;

import s3.app.ui.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
  public DismissDialogListener(MainActivity activity) {}
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
