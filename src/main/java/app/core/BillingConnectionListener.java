package app.core;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.c_2;

public class BillingConnectionListener implements BillingClientStateListener {
  public final BillingManager billingManager;

  public BillingConnectionListener(BillingManager paramBillingManager) {
    this.billingManager = paramBillingManager;
  }

  @Override
  public void onBillingSetupFinished(c_2 paramc_2) {
    billingManager.ready = paramc_2.getResponseCode() == 0;
  }

  @Override
  public void onBillingServiceDisconnected() {
    billingManager.ready = false;
    Log.w("BillingManager", "billing service disconnected");
  }
}
