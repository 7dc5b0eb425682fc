package app.kakao.login;

import java.util.List;

import s3.app.ui.MainActivity;

/**
 * Accepts permission results, but neither outcome triggers any action.
 */
public class MainPermissionListener implements d7.b_2 {
  public MainPermissionListener(MainActivity paramMainActivity) {}
  
  @Override
  public void onPermissionDenied(List<String> paramList) {}
  
  @Override
  public void onPermissionGranted() {}
}
