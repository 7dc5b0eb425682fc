/*
 * Connects MainActivity to the billing client and hands finished purchases to the web page. The
 * constructor builds the client with a CallbackDispatcher over this manager as its purchases
 * listener, then starts the connection, whose listener sets ready. consumePurchase and
 * acknowledgePurchase each pass the store's answer to handOn.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;

import app.background.tasks.CallbackDispatcher;
import app.kakao.login.PurchaseScriptRunnable;
import s3.app.ui.MainActivity;

public class BillingManager {
  public final MainActivity activity;

  public final BillingClient billingClient;

  // set by BillingConnectionListener
  public boolean ready;

  public BillingManager(MainActivity activity) {
    this.activity = activity;
    this.billingClient = new BillingClient(new CallbackDispatcher(this));
    this.billingClient.startConnection(new BillingConnectionListener(this));
  }

  public void launch(String productId) {
    // A flow asked for before setup succeeds is logged and dropped, not queued for later.
    if (!ready) {
      Log.w("BillingManager", "billing not connected, " + productId + " not launched");
      return;
    }
    billingClient.launchBillingFlow(activity, productId);
  }

  public void consumePurchase(Purchase purchase) {
    handOn(purchase, billingClient.consume(purchase));
  }

  public void acknowledgePurchase(Purchase purchase) {
    handOn(purchase, billingClient.acknowledge(purchase));
  }

  // a purchase that the store accepted goes to the page in front
  private void handOn(Purchase purchase, BillingResult result) {
    // Only an OK answer posts the purchase JSON, and it goes through the main looper so the
    // runnable works on the UI thread; any other code posts nothing.
    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
      new Handler(Looper.getMainLooper()).post(new PurchaseScriptRunnable(activity, purchase.getOriginalJson()));
  }
}
