// Stand-in for the event-transport library's logger: hands on to android.util.Log.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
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
