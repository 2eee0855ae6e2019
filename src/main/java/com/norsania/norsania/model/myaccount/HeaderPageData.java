/*
 * Gson target carrying the member key from the header page section, zero when member_PK is absent.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

public class HeaderPageData {

    @SerializedName("member_PK")
    private int memberPk;

    public int getMemberPk() {
        return memberPk;
    }
}
