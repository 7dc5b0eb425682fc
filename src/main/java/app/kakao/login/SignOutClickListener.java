/*
 * Button handler that asks for confirmation before unlinking the account: the positive button runs
 * UnlinkDialogListener and the negative one only dismisses the dialog.
 */
package app.kakao.login;

import android.app.AlertDialog;
import android.view.View;

import s3.app.ui.MainActivity;

public class SignOutClickListener implements View.OnClickListener {
  public final MainActivity activity;
  
  public SignOutClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    (new AlertDialog.Builder(this.activity)).setMessage("정말로 카카오 계정 연동을 해제 하시겠습니까?").setPositiveButton("탈퇴하기", new UnlinkDialogListener(this.activity)).setNegativeButton("취소", new DismissDialogListener(this.activity)).show();
  }
}
