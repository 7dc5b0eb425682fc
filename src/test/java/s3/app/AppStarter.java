/*
 * Builds MainActivity through setup(), then fakes the user's answer to the last permission request
 * it made, granting every asked permission not named in denied, and returns the activity once the
 * main looper is idle.
 */
package s3.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import s3.app.ui.MainActivity;

/** Starts MainActivity as the host does and answers its permission request. */
public final class AppStarter {
  public static MainActivity start(String... denied) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    int[] results = new int[asked.length];
    for (int i = 0; i < asked.length; i++) {
      // Names in denied must match the asked names exactly, so on Android 10 and up a test denies
      // READ_PHONE_NUMBERS.
      boolean allowed = !Arrays.asList(denied).contains(asked[i]);
      results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
      // Granting on the application too makes later permission checks agree with the result array
      // passed below.
      if (allowed)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[i]);
    }
    activity.onRequestPermissionsResult(1, asked, results);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }
}
