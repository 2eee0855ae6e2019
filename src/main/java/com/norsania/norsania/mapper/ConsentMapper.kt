/*
 * Converts consent data between API and view forms: a response becomes a mutable map from consent
 * type to value plus a status string, and a map of choices becomes a list of API consent elements.
 */
package com.norsania.norsania.mapper

import com.norsania.norsania.model.myaccount.notifications.ConsentType
import com.norsania.norsania.ws.retrofit.model.ConsentElement
import com.norsania.norsania.ws.retrofit.model.ConsentResponse
import com.norsania.norsania.ws.retrofit.model.ConsentResponseVM
import javax.inject.Inject

class ConsentMapper @Inject constructor() {

    private val API_KEEP = "keep"
    private val API_ENABLE = "enable"

    fun mapResponse(consentResponse: ConsentResponse): ConsentResponseVM {
        // If two consents share a type, associate keeps the value of the last one.
        val consents = consentResponse.consents.associate { it.type to it.value }.toMutableMap()
        // A missing message type gives "not_show", and any value other than "keep" or "enable"
        // gives an empty string.
        val consentInfo = when(consentResponse.messageType) {
            null -> "not_show"
            API_KEEP -> "keep"
            API_ENABLE -> "enable"
            else -> ""
        }
        return ConsentResponseVM(consents, consentInfo)
    }

    fun mapToConsentResult(mapConsents: Map<ConsentType, Boolean>): ConsentResponse {
        val apiConsent = mapConsents.map { ConsentElement(it.key, it.value) }
        return ConsentResponse(apiConsent)
    }
}
