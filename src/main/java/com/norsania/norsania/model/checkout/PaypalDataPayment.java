/*
 * Gson-mapped PayPal payment reply that carries the payment method and the redirect URL as
 * received strings.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

public class PaypalDataPayment {

    @SerializedName("payment_method")
    private String mPaymentMethod;

    @SerializedName("redirect_url")
    private String mRedirectUrl;

    public String getPaymentMethod() {
        return mPaymentMethod;
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }
}
