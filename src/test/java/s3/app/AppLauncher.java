/*
 * Prints the state after a start with all permissions granted instead of asserting it: whether the
 * splash dialog exists before and after the main looper advances 4600 ms, whether the login layout
 * and the logout, sign-out and prime grade buttons are shown, and the main browser's last loaded
 * URL.
 */
package s3.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import s3.app.ui.MainActivity;

/** The start: Robolectric hosts MainActivity, a user allows all, and the screen is printed. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  @Test
  public void start() {
    MainActivity activity = AppStarter.start();
    System.out.println("splash showing: " + (MainActivity.mSplashDialog != null));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
    System.out.println("splash showing after 4600 ms: " + (MainActivity.mSplashDialog != null));
    for (int id : new int[] {R.id.login_layout, R.id.logout_button, R.id.signout_button, R.id.prime_grade_button})
      System.out.println(activity.getResources().getResourceEntryName(id) + " visible: " + (activity.findViewById(id).isShown()));
    System.out.println("browser URL: " + shadowOf(MainActivity.browser).getLastLoadedUrl());
  }
}
