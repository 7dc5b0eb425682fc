// Stand-in for the permission library's listener type.
package d7;

import java.util.List;

public interface b_2 {
  void onPermissionGranted();

  void onPermissionDenied(List<String> deniedPermissions);
}
