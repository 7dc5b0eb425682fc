// Stand-in for Play billing's Purchase: read from the purchase's JSON, as the store sends it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
  private final String json;

  private final JSONObject parsed;

  /**
   * Takes only the JSON in this stub; the library's constructor also takes the signature.
   */
  public Purchase(String json) throws JSONException {
    this.json = json;
    this.parsed = new JSONObject(json);
  }

  public String getOriginalJson() {
    return json;
  }

  public List<String> getProducts() {
    List<String> products = new ArrayList<>();
    JSONArray ids = parsed.optJSONArray("productIds");
    if (ids == null) {
      products.add(parsed.optString("productId"));
    } else {
      for (int i = 0; i < ids.length(); i++)
        products.add(ids.optString(i));
    }
    return products;
  }
}
