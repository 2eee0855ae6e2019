/*
 * Gson target for the member section of a header response: activation state, channel list and two
 * feature switches.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class HeaderMemberData {

    /**
     * Filled from discount_validator_active; like the other boolean here, it stays false when the
     * key is missing.
     */
    @SerializedName("discount_validator_active")
    private boolean showPromotionalCodes;

    @SerializedName("member_activated")
    private String memberActivated;

    /**
     * Raw list from member_channels, left null by Gson when the key is absent; getMemberChannels
     * hands it to Utils.emptyIfNull.
     */
    @SerializedName("member_channels")
    private List<String> memberChannels;

    @SerializedName("address_recommender_active")
    private boolean showAddressRecommender;

    public String getMemberActivated() {
        return memberActivated;
    }

    public List<String> getMemberChannels() {
        return Utils.emptyIfNull(memberChannels);
    }

    public boolean isShowPromotionalCodes() {
        return showPromotionalCodes;
    }

    public boolean isShowAddressRecommender() {
        return showAddressRecommender;
    }
}
