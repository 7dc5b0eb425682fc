package app.kakao.login;

import java.util.List;

import s3.app.ui.WebViewActivity;

/**
 * Accepts permission results, but neither outcome triggers any action.
 */
public class WebPermissionListener implements d7.b_2 {
  public WebPermissionListener(WebViewActivity paramWebViewActivity) {}
  
  @Override
  public void onPermissionDenied(List<String> paramList) {}
  
  @Override
  public void onPermissionGranted() {}
}
