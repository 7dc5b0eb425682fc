/*
 * Shows the URL from its starting intent's data in a JavaScript-enabled WebView; each resume makes
 * it the instance getInstance returns and clears AppConfig.isMainActivityViewingStatus until
 * MainActivity resumes again.
 */
package s3.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.config.AppConfig;

/**
 * A second web screen for the URL that MainActivity hands it.
 */
public class WebViewActivity extends Activity {
  private static WebViewActivity instance;

  public WebView browser;

  // the WebViewActivity in front
  public static WebViewActivity getInstance() {
    return instance;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    browser = new WebView(this);
    browser.getSettings().setJavaScriptEnabled(true);
    setContentView(browser);
    // The page comes only from the intent's data, which MainActivity sets to the link it kept out
    // of its own browser.
    browser.loadUrl(getIntent().getDataString());
  }

  @Override
  protected void onResume() {
    super.onResume();
    instance = this;
    AppConfig.isMainActivityViewingStatus = false;
  }
}
