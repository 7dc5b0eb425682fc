// Stand-in for androidx's ContextCompat: hands on to the framework.
package j0;

import android.content.Context;

public final class a_2 {
  public static int checkSelfPermission(Context context, String permission) {
    return context.checkSelfPermission(permission);
  }
}
