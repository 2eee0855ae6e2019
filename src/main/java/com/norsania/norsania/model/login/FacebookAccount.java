package com.norsania.norsania.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Login response whose "member" and "message" objects are maps of arbitrary keys. Each getter
 * returns one value from its map, or null when the map is missing or empty.
 */
public class FacebookAccount {

    @SerializedName("member")
    private HashMap<String, Member> mapMember;

    @SerializedName("message")
    private HashMap<String, Message> mapMessage;

    public Member getMember() {
        if (mapMember == null || mapMember.isEmpty() || !mapMember.values().iterator().hasNext()) {
            return null;
        }
        // HashMap order is not fixed, so with more than one entry the value returned is not
        // predictable.
        return mapMember.values().iterator().next();
    }

    public Message getMessage() {
        if (mapMessage == null || mapMessage.isEmpty() || !mapMessage.values().iterator().hasNext()) {
            return null;
        }
        return mapMessage.values().iterator().next();
    }
}
