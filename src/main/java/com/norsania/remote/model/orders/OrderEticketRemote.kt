/*
 * Describes an order's e-ticket, its carrier and its drop points, mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, and dropPoints starts as an empty list whose items may be null.
 */
@Keep
data class OrderEticketRemote(
    @SerializedName("eticket_code") val eTicketCode: String? = null,
    @SerializedName("eticket_expiration") val eTicketExpiration: String? = null,
    @SerializedName("carrier_name") val carrierName: String? = null,
    @SerializedName("carrier_url") val carrierUrl: String? = null,
    @SerializedName("player_name") val playerName: String? = null,
    @SerializedName("drop_points") val dropPoints: List<EticketDroppointRemote?> = listOf()
)
