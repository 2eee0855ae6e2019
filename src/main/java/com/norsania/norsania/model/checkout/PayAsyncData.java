/*
 * Gson-mapped async payment block holding PayPal payment data.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

public class PayAsyncData {

    @SerializedName("paypal")
    private PaypalData paypalData;

    public PaypalData getPaypalData() {
        return paypalData;
    }
}
