/*
 * Gson-mapped registration reply holding the new member's key as text.
 */
package com.norsania.norsania.model.login;

import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("member_PK")
    private String memberPk;

    public String getMemberPk() {
        return memberPk;
    }
}
