/*
 * Checks the purchase path from the billing listener to the web pages. The billing client here
 * connects at once and records the products it launches and the purchases it consumes or
 * acknowledges, and pages are read back as each WebView's last loaded URL.
 */
package s3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.background.tasks.CallbackDispatcher;
import app.core.BillingManager;
import s3.app.ui.MainActivity;
import s3.app.ui.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
  /**
   * The note holds an apostrophe and backslash-escaped quotes so the expected script below shows
   * the escaping.
   */
  private static final String SUB_JSON = "{\"productId\":\"sub_month\",\"note\":\"it's \\\"paid\\\"\"}";

  /**
   * The expected load for SUB_JSON: wrapped in javascript:inAppPAcquired('...'), with it's turned
   * into it\'s and \"paid\" into \\"paid\\".
   */
  private static final String SUB_SCRIPT = "javascript:inAppPAcquired('{\"productId\":\"sub_month\",\"note\":\"it\\'s \\\\\"paid\\\\\"\"}')";

  private static void purchase(BillingManager billingManager) throws Exception {
    Purchase once = new Purchase("{\"productId\":\"once_gem\"}");
    Purchase sub = new Purchase(SUB_JSON);
    // An OK update with a one-time product and a subscription; the asserts expect once_gem
    // consumed and sub_month acknowledged, and idling runs what handOn posted.
    new CallbackDispatcher(billingManager).onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), List.of(once, sub));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(once), billingManager.billingClient.consumed);
    assertEquals(List.of(sub), billingManager.billingClient.acknowledged);
  }

  @Test
  public void purchasesAreConsumedOrAcknowledgedAndHandedToPage() throws Exception {
    MainActivity activity = AppStarter.start();
    purchase(activity.billingManager);
    assertEquals(SUB_SCRIPT, shadowOf(MainActivity.browser).getLastLoadedUrl());
  }

  @Test
  public void purchaseGoesToWebViewActivityInFront() throws Exception {
    MainActivity activity = AppStarter.start();
    WebView browser = MainActivity.browser;
    // A host other than the start page's is overridden and queues a WebViewActivity intent, read
    // back with getNextStartedActivity.
    assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "https://pay.example.com/order"));
    Intent opened = shadowOf(activity).getNextStartedActivity();
    // setup() runs onResume, which makes this the activity in front.
    WebViewActivity front = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
    assertEquals("https://pay.example.com/order", shadowOf(front.browser).getLastLoadedUrl());
    String startPage = shadowOf(browser).getLastLoadedUrl();
    purchase(activity.billingManager);
    // With WebViewActivity in front the script goes to its browser, while the main browser keeps
    // the start page.
    assertEquals(SUB_SCRIPT, shadowOf(front.browser).getLastLoadedUrl());
    assertEquals(startPage, shadowOf(browser).getLastLoadedUrl());
  }

  @Test
  public void disconnectedServiceConnectsAgain() {
    BillingManager billingManager = AppStarter.start().billingManager;
    // A SERVICE_DISCONNECTED update is expected to reconnect; startConnection here reports OK at
    // once, setting ready back to true.
    billingManager.ready = false;
    new CallbackDispatcher(billingManager).onPurchasesUpdated(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
    assertTrue(billingManager.ready);
  }

  @Test
  public void primeGradeEndsUnpaid() {
    MainActivity activity = AppStarter.start();
    String startPage = shadowOf(MainActivity.browser).getLastLoadedUrl();
    activity.findViewById(R.id.prime_grade_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Every flow here ends BILLING_UNAVAILABLE with no purchases, so nothing is consumed and the
    // page is not reloaded.
    assertEquals(List.of("prime_grade"), activity.billingManager.billingClient.launchedProducts);
    assertTrue(activity.billingManager.billingClient.consumed.isEmpty());
    assertEquals(startPage, shadowOf(MainActivity.browser).getLastLoadedUrl());
  }
}
