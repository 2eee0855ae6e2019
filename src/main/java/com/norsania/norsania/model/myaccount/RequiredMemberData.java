/*
 * Gson wrapper that exposes the "member_data" object of a response.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

public class RequiredMemberData {

    @SerializedName("member_data")
    private MemberData memberData;

    public MemberData getMemberData () {
        return memberData;
    }
}
