/*
 * Runs the main screen: a WebView for the start page, a Kakao login panel and billing. onCreate
 * wires the browser, the login and prime grade buttons and the BillingManager, posts the splash
 * when enabled, then asks for phone, location and notification permissions, whose answers go to a
 * CallbackDispatcher as an ordered name-to-granted map. The static startWithoutLogin and
 * onLoggedOut and the LoginSuccessTask runnable take the activity as an argument and drive the
 * login panel and the static browser from outside.
 */
package s3.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

import app.background.tasks.CallbackDispatcher;
import app.config.AppConfig;
import app.core.AppPrefs;
import app.core.BillingManager;
import app.kakao.login.DismissSplashTask;
import app.kakao.login.FinishActivityListener;
import app.kakao.login.LoginCallback;
import app.kakao.login.PrimeGradeClickListener;
import app.kakao.login.ShowSplashDialogTask;
import s3.app.R;

public class MainActivity extends Activity {
  public static Dialog mSplashDialog;

  /**
   * Static so the static helpers and LoginSuccessTask can load pages without an instance; each
   * onCreate replaces it.
   */
  public static WebView browser;

  public View loginLayout;

  public String logTag = "MainActivity";

  public User kakaoUser;

  public BillingManager billingManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    browser = findViewById(R.id.browser);
    browser.getSettings().setJavaScriptEnabled(true);
    // A link to another host than the start page's opens in WebViewActivity.
    browser.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String link) {
        Uri url = Uri.parse(link);
        if (url.getHost() == null || url.getHost().equals(Uri.parse(AppConfig.start_url).getHost()))
          return false;
        startActivity(new Intent(MainActivity.this, WebViewActivity.class).setData(url));
        return true;
      }
    });
    loginLayout = findViewById(R.id.login_layout);
    findViewById(R.id.kakao_login_button).setOnClickListener(view -> {
      UserApiClient userApiClient = UserApiClient.getInstance();
      if (userApiClient.isKakaoTalkLoginAvailable(this)) {
        // The last argument tells LoginCallback which call it answers: 0 for the KakaoTalk login,
        // 1 for the account login used when KakaoTalk is unavailable, 2 for getUserInfo.
        userApiClient.loginWithKakaoTalk(this, new LoginCallback(this, logTag, 0));
      } else {
        userApiClient.loginWithKakaoAccount(this, new LoginCallback(this, logTag, 1));
      }
    });
    findViewById(R.id.prime_grade_button).setOnClickListener(new PrimeGradeClickListener(this));
    billingManager = new BillingManager(this);
    if (AppConfig.use_app_splash)
      new Handler().post(new ShowSplashDialogTask(this));
    // Below Android 10 (Q) the phone number needs READ_PHONE_STATE, and from Q on
    // READ_PHONE_NUMBERS; this request always uses code 1.
    requestPermissions(new String[] {
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? "android.permission.READ_PHONE_STATE" : "android.permission.READ_PHONE_NUMBERS",
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.POST_NOTIFICATIONS"}, 1);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // LinkedHashMap keeps the request order; an empty answer gives an empty map.
    Map<String, Boolean> granted = new LinkedHashMap<>();
    for (int i = 0; i < permissions.length; i++)
      granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
    new CallbackDispatcher(this).onActivityResult(granted);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set again on every return here, since WebViewActivity clears it in its own onResume.
    AppConfig.isMainActivityViewingStatus = true;
  }

  public void getUserInfo() {
    UserApiClient.getInstance().me(new LoginCallback(this, logTag, 2));
  }

  public static void onLoggedOut(MainActivity activity) {
    activity.kakaoUser = null;
    activity.loginLayout.setVisibility(View.VISIBLE);
  }

  /**
   * With sUPNUM "9abc" this loads start_url + "?upnum=9abc"; Uri.encode escapes characters such as
   * + or & that would break the query, and the splash, when enabled, is dismissed 4600 ms later.
   */
  public static void startWithoutLogin(MainActivity activity) {
    activity.loginLayout.setVisibility(View.INVISIBLE);
    if (AppConfig.use_app_splash)
      new Handler().postDelayed(new DismissSplashTask(activity), 4600L);
    browser.loadUrl(AppConfig.start_url + "?upnum=" + Uri.encode(AppPrefs.sUPNUM));
  }

  public void launch(String productId) {
    billingManager.launch(productId);
  }

  /**
   * Not cancelable, so the button is the only way out; the tests expect the activity to finish
   * after it is pressed.
   */
  public void showSettingsDialog(String message) {
    new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
        .setPositiveButton("확인", new FinishActivityListener(this)).show();
  }

  // Loads the start page for the signed-in user.
  public static class LoginSuccessTask implements Runnable {
    public final MainActivity activity;

    public LoginSuccessTask(MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void run() {
      // Needs sKKOID and sUPNUM set before it runs; it loads the same page as startWithoutLogin
      // with kkoid first, as in start_url + "?kkoid=123&upnum=01012345678".
      browser.loadUrl(AppConfig.start_url + "?kkoid=" + Uri.encode(AppPrefs.sKKOID) + "&upnum=" + Uri.encode(AppPrefs.sUPNUM));
    }
  }
}
