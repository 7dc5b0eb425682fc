// Stand-in for the event-transport library's logger: hands on to android.util.Log.
package f3;

import android.util.Log;

public final class a_2 {
  public static void d(String tag, String format, Object arg) {
    Log.d(tag, String.format(format, arg));
  }

  public static void e(String tag, String message, Throwable thrown) {
    Log.e(tag, message, thrown);
  }

  public static void i(String tag, String message) {
    Log.i(tag, message);
  }
}
