/*
 * Gson-mapped PayPal option whose payment count is 0 when absent.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

public class PaypalData {

    @SerializedName("numPayments")
    private int numPayments;

    public int getNumPayments() {
        return numPayments;
    }
}
