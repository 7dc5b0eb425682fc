// Stand-in for Play billing's BillingResult.
package com.android.billingclient.api;

public final class c_2 {
  private final int responseCode;

  public c_2(int responseCode) {
    this.responseCode = responseCode;
  }

  public int getResponseCode() {
    return responseCode;
  }
}
