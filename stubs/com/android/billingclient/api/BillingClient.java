// Stand-in for Play billing's client (a billing service, not rebuilt). It answers unpaid: it
// connects, every purchase flow ends with BILLING_UNAVAILABLE and no purchases, and it never makes
// a Purchase. A Purchase handed in is consumed or acknowledged with OK.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
  public interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;

    int OK = 0;

    int USER_CANCELED = 1;

    int BILLING_UNAVAILABLE = 3;
  }

  private final PurchasesUpdatedListener purchasesUpdatedListener;

  public final List<String> launchedProducts = new ArrayList<>();

  public final List<Purchase> consumed = new ArrayList<>();

  public final List<Purchase> acknowledged = new ArrayList<>();

  public BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  public void startConnection(BillingClientStateListener listener) {
    listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
  }

  public BillingResult launchBillingFlow(Activity activity, String productId) {
    launchedProducts.add(productId);
    BillingResult unpaid = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    purchasesUpdatedListener.onPurchasesUpdated(unpaid, null);
    return unpaid;
  }

  public BillingResult consume(Purchase purchase) {
    consumed.add(purchase);
    return new BillingResult(BillingResponseCode.OK);
  }

  public BillingResult acknowledge(Purchase purchase) {
    acknowledged.add(purchase);
    return new BillingResult(BillingResponseCode.OK);
  }
}
