package com.norsania.norsania.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Message entry of a Facebook account response (FacebookAccount.getMessage()); its code tells the
 * older FacebookLoginManager whether the e-mail already has an account (fb_200_003, fb_200_002).
 */
public class Message {

    @SerializedName("code")
    public String code;
}
