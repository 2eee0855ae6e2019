/*
 * Gson model that groups the delivery data of one reply into four JSON-keyed maps (addresses,
 * pricing, summaries and delivery methods), each empty by default.
 */
package com.norsania.remote.model.logistic.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryAddressesRemote(
    @SerializedName("address")
    val addressMap: Map<String, DeliveryAddressRemote> = mapOf(),
    @SerializedName("pricing")
    val pricingMap: Map<String, DeliveryPricingRemote> = mapOf(),
    @SerializedName("summary")
    val summaryMap: Map<Int, DeliverySummaryRemote> = mapOf(),
    @SerializedName("deliveryMethod")
    val deliveryMethodMap: Map<String, DeliveryMethodRemote> = mapOf()
) {
    /**
     * Returns the first summary in map iteration order; on an empty summaryMap, first() throws
     * NoSuchElementException.
     */
    fun getSummary(): DeliverySummaryRemote {
        return summaryMap.values.first()
    }
}
