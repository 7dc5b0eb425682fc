// Stand-in for Play billing's client (a billing service, not rebuilt). It answers unpaid: it
// connects, every purchase flow ends with BILLING_UNAVAILABLE and no purchases, and it never makes
// a Purchase. A Purchase handed in is consumed or acknowledged with OK.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
  private final w2.p_2 purchasesUpdatedListener;

  public final List<String> launchedProducts = new ArrayList<>();

  public final List<Purchase> consumed = new ArrayList<>();

  public final List<Purchase> acknowledged = new ArrayList<>();

  public BillingClient(w2.p_2 purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  public void startConnection(BillingClientStateListener listener) {
    listener.onBillingSetupFinished(new c_2(0));
  }

  public c_2 launchBillingFlow(Activity activity, String productId) {
    launchedProducts.add(productId);
    c_2 unpaid = new c_2(3);
    purchasesUpdatedListener.onPurchasesUpdated(unpaid, null);
    return unpaid;
  }

  public c_2 consume(Purchase purchase) {
    consumed.add(purchase);
    return new c_2(0);
  }

  public c_2 acknowledge(Purchase purchase) {
    acknowledged.add(purchase);
    return new c_2(0);
  }
}
