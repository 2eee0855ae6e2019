package com.norsania.norsania.ws.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * @param consents Lista de Consents.
 * @param messageType Estados del dialog de consents.
 */
data class ConsentResponse(
    @SerializedName("consent_list") val consents: List<ConsentElement>,
    @SerializedName("tracking_message_type") val messageType: String? = null
)
