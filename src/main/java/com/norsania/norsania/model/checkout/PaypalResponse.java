/*
 * Gson-mapped wrapper that exposes the "paypal_data" object, or null when it is missing.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

public class PaypalResponse {

    @SerializedName("paypal_data")
    private PaypalDataPayment mPaypalData;

    public PaypalDataPayment getPaypalData() {
        return mPaypalData;
    }
}
