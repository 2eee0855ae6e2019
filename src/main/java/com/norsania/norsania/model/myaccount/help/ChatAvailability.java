/*
 * Gson model for the chat availability response. The chat URL is reached through
 * getChatLink().getChatLink1().getUrl().
 */
package com.norsania.norsania.model.myaccount.help;

import com.google.gson.annotations.SerializedName;

public class ChatAvailability {

    @SerializedName("link")
    private ChatLink chatLink;

    public ChatLink getChatLink () {
        return chatLink;
    }
}
