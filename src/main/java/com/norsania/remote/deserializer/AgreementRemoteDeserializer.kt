/*
 * Builds an AgreementRemote field by field from a JSON object, reading every value through the
 * tolerant readString and readBoolean helpers.
 */
package com.norsania.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.norsania.remote.model.checkout.payments.agreements.AgreementRemote

import java.lang.reflect.Type

class AgreementRemoteDeserializer : JsonDeserializer<AgreementRemote> {

    /**
     * Each field is read on its own. A missing or mistyped field is logged and becomes the
     * helper's default, and parsing goes on instead of failing. The context and type arguments are
     * not used.
     */
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext) =
        AgreementRemote(
            id = json.readString("id"),
            name = json.readString("name"),
            type = json.readString("type"),
            agent = json.readString("agent"),
            gateway = json.readString("gateway"),
            cseKey = json.readString("cseKey"),
            cseDate = json.readString("cseDate"),
            date = json.readString("date"),
            last = json.readString("last"),
            holder = json.readString("holder"),
            cvvIsVisible = json.readBoolean("cvvIsVisible")
        )
}
