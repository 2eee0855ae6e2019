/*
 * Login response envelope that inherits every ResponseWS field and adds the access code read from
 * the access_code JSON key.
 */
package com.norsania.norsania.ws;

import com.google.gson.annotations.SerializedName;

public class ResponseLoginWS<T> extends ResponseWS<T> {

    public static final String ACCESS_CODE = "access_code";

    @SerializedName(ACCESS_CODE)
    private String accessCode;


    public String getAccessCode() {
        return accessCode;
    }


}
