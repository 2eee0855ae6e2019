/*
 * Gson level holding the "link1" object. It returns null when that key is absent.
 */
package com.norsania.norsania.model.myaccount.help;

import com.google.gson.annotations.SerializedName;

public class ChatLink {

    @SerializedName("link1")
    private ChatLink1 chatLink1;

    public ChatLink1 getChatLink1 () {
        return chatLink1;
    }
}
