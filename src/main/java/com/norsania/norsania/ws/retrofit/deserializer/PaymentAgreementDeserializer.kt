/*
 * Gson deserializer that reads a payment agreement field by field through the shared tolerant
 * helpers. A missing or mistyped field becomes a default value instead of failing the whole parse.
 */
package com.norsania.norsania.ws.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.norsania.norsania.model.checkout.payments.PaymentAgreement

import java.lang.reflect.Type

class PaymentAgreementDeserializer : JsonDeserializer<PaymentAgreement> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): PaymentAgreement {

        val id = getStringField(json, "id")
        val name = getStringField(json, "name")
        val type = getStringField(json, "type")
        val agent = getStringField(json, "agent")
        val gateway = getStringField(json, "gateway")
        val cseKey = getStringField(json, "cseKey")
        val cseDate = getStringField(json, "cseDate")
        val date = getStringField(json, "date")
        val last = getStringField(json, "last")
        val holder = getStringField(json, "holder")
        // An absent or non-numeric installmentSelected becomes -1, and an absent cvvIsVisible
        // becomes false.
        val installmentSelected = getIntField(json, "installmentSelected")
        val cvvIsVisible = getBooleanField(json, "cvvIsVisible")
        val cvv = getStringField(json, "cvv")

        // The context is used only when _installment is present and not JSON null. An absent key,
        // where the safe call yields null, and a JSON null value both fall back to an empty list.
        val installments: List<String> =
                if (json.asJsonObject.get("_installment")?.isJsonNull == false)
                    context.deserialize(json.asJsonObject["_installment"], object : TypeToken<List<String>>() {}.type)
                else
                    emptyList()


        return PaymentAgreement(id, name, type, agent, gateway, cseKey, cseDate, date, last, holder, installmentSelected, cvvIsVisible, installments, cvv)
    }
}
