// Stand-in for Google Analytics v4's ecommerce ProductAction (play-services-analytics, not served here): only
// the members the app calls, with the library's action names.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_REMOVE = "remove";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> values = new HashMap<>();

    public ProductAction(String action) {
        values.put("&pa", action);
    }

    public ProductAction setTransactionId(String id) {
        values.put("&ti", id);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        values.put("&tr", Double.toString(revenue));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        values.put("&ts", Double.toString(shipping));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        values.put("&tt", Double.toString(tax));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(values);
    }
}
