/*
 * Hands a purchase string to the page by loading a javascript: URL that calls inAppPAcquired, in
 * the main browser while the main activity is being viewed and otherwise in the web view
 * activity's browser. Load errors are swallowed.
 */
package app.kakao.login;

import app.config.AppConfig;
import s3.app.ui.MainActivity;
import s3.app.ui.WebViewActivity;

public class PurchaseScriptRunnable implements Runnable {
  public final String script;
  
  public PurchaseScriptRunnable(MainActivity activity, String script) {
    this.script = script;
  }
  
  @Override
  public void run() {
    // escape the value so it stays inside the single-quoted JavaScript string
    String value = (this.script == null) ? null : this.script.replace("\\", "\\\\").replace("'", "\\'");
    // For input it's a\b the call becomes inAppPAcquired('it\'s a\\b'); a null script is
    // concatenated as the text null.
    String str = "javascript:inAppPAcquired('" + value + "')";
    try {
      if (AppConfig.isMainActivityViewingStatus) {
        MainActivity.browser.loadUrl(str);
      } else {
        WebViewActivity.getInstance().browser.loadUrl(str);
      } 
    } catch (Exception exception) {}
  }
}
