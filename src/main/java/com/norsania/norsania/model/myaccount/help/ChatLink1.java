/*
 * Gson leaf holding the chat "url" string, or null when it is absent.
 */
package com.norsania.norsania.model.myaccount.help;

import com.google.gson.annotations.SerializedName;

public class ChatLink1 {

    @SerializedName("url")
    private String url;

    public String getUrl () {
        return url;
    }
}
