package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;

/**
 * A PayPal account the member saved (member_credit_paypal of the cart summary).
 */
public class PayPalAccountBean {

    @SerializedName("name")
    private String name;

    @SerializedName("token")
    private String token;

    @SerializedName("card_number")
    public String card_number;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
