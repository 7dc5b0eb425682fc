/*
 * Handles the single-argument SDK result of a logout or unlink call. Kind 0, built by the logout
 * button handler, clears the shared browser background and shows the login layout again. Kind 1,
 * built by the unlink dialog handler, sends that handler's activity down the logged-out path. In
 * both an error is only logged and the screen is left unchanged, and invoke always returns null.
 */
package app.kakao.login;

import android.util.Log;
import android.view.View;

import kotlin.jvm.functions.Function1;
import s3.app.ui.MainActivity;

public final class LogoutCallback implements Function1 {
  // 0: logout result for MainActivity, 1: unlink result for UnlinkDialogListener
  public final int kind;

  /**
   * Its runtime type must match kind, since invoke casts it without checking.
   */
  public final Object target;

  public LogoutCallback(MainActivity mainActivity) {
    this.kind = 0;
    this.target = mainActivity;
  }

  public LogoutCallback(UnlinkDialogListener unlinkDialogListener) {
    this.kind = 1;
    this.target = unlinkDialogListener;
  }

  @Override
  public final Object invoke(Object error) {
    switch (this.kind) {
      case 0: {
        MainActivity mainActivity = (MainActivity)this.target;
        Throwable throwable = (Throwable)error;
        if (throwable != null) {
          Log.e(mainActivity.logTag, "로그아웃 실패. SDK에서 토큰 삭제됨", throwable);
          return null;
        } 
        // On success the browser background is cleared and the login layout is shown again.
        MainActivity.browser.setBackground(null);
        mainActivity.loginLayout.setVisibility(View.VISIBLE);
        return null;
      }
      default: {
        UnlinkDialogListener listener = (UnlinkDialogListener)this.target;
        Throwable throwable = (Throwable)error;
        if (throwable != null) {
          Log.e(listener.activity.logTag, "로그아웃 실패. SDK에서 토큰 삭제됨", throwable);
          return null;
        } 
        MainActivity.onLoggedOut(listener.activity);
        return null;
      }
    } 
  }
}
