package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;

/**
 * The member's one-click payment data of the cart summary.
 */
public class OneClickDataBean {

    @SerializedName("member_oneclick_active_paypal")
    private boolean memberOneClickActivePayPal;

    public boolean getMemberOneClickActivePayPal() {
        return memberOneClickActivePayPal;
    }
}
