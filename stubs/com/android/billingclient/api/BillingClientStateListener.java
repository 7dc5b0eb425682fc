// Stand-in for Play billing's connection state listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult result);

  void onBillingServiceDisconnected();
}
