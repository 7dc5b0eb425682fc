/*
 * Confirmation button handler that starts an SDK unlink, whose result LogoutCallback handles in
 * its unlink mode, and dismisses the dialog at once without waiting for that result.
 */
package app.kakao.login;

import android.content.DialogInterface;

import com.kakao.sdk.user.UserApiClient;

import s3.app.ui.MainActivity;

public class UnlinkDialogListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;
  
  public UnlinkDialogListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    UserApiClient.getInstance().unlink(new LogoutCallback(this));
    dialog.dismiss();
  }
}
