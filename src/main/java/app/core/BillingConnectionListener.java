/*
 * Keeps BillingManager.ready in step with the billing connection: setup that finishes with OK sets
 * it true, and any other setup code or a disconnect sets it false, so BillingManager.launch
 * refuses flows until setup succeeds.
 */
package app.core;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public class BillingConnectionListener implements BillingClientStateListener {
  public final BillingManager billingManager;

  public BillingConnectionListener(BillingManager billingManager) {
    this.billingManager = billingManager;
  }

  @Override
  public void onBillingSetupFinished(BillingResult billingResult) {
    billingManager.ready = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
  }

  @Override
  public void onBillingServiceDisconnected() {
    billingManager.ready = false;
    Log.w("BillingManager", "billing service disconnected");
  }
}
