package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;

/**
 * The member data the cart summary reports missing for checkout.
 */
public class MemberMissingDataBean {

    /** True when the member's data required to buy (the first-time-buyer steps) is complete. */
    @SerializedName("member_obligatory_data")
    private boolean memberObligatoryData;

    public boolean isMemberObligatoryData() {
        return memberObligatoryData;
    }
}
