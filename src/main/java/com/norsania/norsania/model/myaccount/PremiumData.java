/*
 * Gson target for two premium flags, membership and whether an end date is active; both stay false
 * when their keys are missing.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

public class PremiumData {

    @SerializedName("premium_member")
    private boolean isPremiumMember;

    @SerializedName("premium_enddate_active")
    private boolean isEndDateActive;

    public boolean isPremiumMember() {
        return isPremiumMember;
    }

    public boolean isEndDateActive() {
        return isEndDateActive;
    }
}
