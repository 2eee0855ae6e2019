/*
 * Parses an edit-member response that comes in one of two shapes. A validation result carries both
 * "valid" and "errors". Any other object is parsed as the member itself. The injected Gson is used
 * instead of the deserialization context.
 */
package com.norsania.remote.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.norsania.remote.model.member.EditMemberDataRemote
import com.norsania.remote.model.member.MemberRemote

import java.lang.reflect.Type

class EditUserDataDeserializer(private val gson: Gson) : JsonDeserializer<EditMemberDataRemote> {

    /**
     * TypeTokens keep the generic element types, so Gson builds a List of String and a Map of
     * String to String instead of raw collections.
     */
    private val listType = object : TypeToken<List<String>>() {}.type
    private val mapType = object : TypeToken<Map<String, String>>() {}.type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EditMemberDataRemote =
        json.asJsonObject.run {
            when {
                // Both keys are needed. An object with only one of them falls through and is
                // parsed as a member.
                has("valid") && has("errors") -> EditMemberDataRemote(
                    valid = gson.fromJson(get("valid"), listType),
                    errors = gson.fromJson(get("errors"), mapType)
                )
                else -> EditMemberDataRemote(
                    member = gson.fromJson(this, MemberRemote::class.java)
                )
            }
        }

    companion object
}
