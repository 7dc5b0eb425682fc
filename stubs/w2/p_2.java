// Stand-in for Play billing's purchases-updated listener.
package w2;

import java.util.List;

public interface p_2 {
  void onPurchasesUpdated(com.android.billingclient.api.c_2 result, List purchases);
}
