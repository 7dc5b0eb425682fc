/*
 * Permission listener whose grant and denial callbacks are both empty, so a request using it
 * triggers no follow-up; the web view activity is not kept.
 */
package app.kakao.login;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

import s3.app.ui.WebViewActivity;

public class WebPermissionListener implements PermissionListener {
  public WebPermissionListener(WebViewActivity activity) {}
  
  @Override
  public void onPermissionDenied(List<String> deniedPermissions) {}
  
  @Override
  public void onPermissionGranted() {}
}
