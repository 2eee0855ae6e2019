/*
 * Gson envelope pairing a member's personal data with that member's list of addresses, read from
 * memberData and memberAddresses.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class MemberBean {

    @SerializedName("memberData")
    private MemberData memberData;

    @SerializedName("memberAddresses")
    private List<MemberAddress> addressList;

    public MemberData getMemberData() {
        return memberData;
    }
    
    /**
     * The parsed list is null when memberAddresses is missing from the JSON; it is passed through
     * Utils.emptyIfNull before being returned.
     */
    public List<MemberAddress> getAddressList() {
        return Utils.emptyIfNull(addressList);
    }

    /**
     * Prints the raw address field rather than the getter's result, so a missing list shows as
     * null; the output depends on the toString of MemberData and MemberAddress.
     */
    @Override
    public String toString() {
        return "MemberBean [data=" + memberData + ", address=" + addressList + "]";
    }
}
