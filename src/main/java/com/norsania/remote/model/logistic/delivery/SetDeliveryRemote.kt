/*
 * Gson response pairing pricing entries keyed by string with summaries keyed by integer.
 */
package com.norsania.remote.model.logistic.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson parses the JSON object keys under summary into Int map keys.
 */
@Keep
data class SetDeliveryRemote(
    @SerializedName("pricing") var pricingMap: Map<String, DeliveryPricingRemote> = emptyMap(),
    @SerializedName("summary") var summaryMap: Map<Int, DeliverySummaryRemote> = emptyMap()
)
