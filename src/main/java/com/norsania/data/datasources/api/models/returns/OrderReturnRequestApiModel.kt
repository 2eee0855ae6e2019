/*
 * Request body for a return: addressId and products are required, while pickupDate,
 * pickupTimeframe and uuid may be null; how pickupDate is written depends on the Gson instance's
 * date settings.
 */
package com.norsania.data.datasources.api.models.returns

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderReturnRequestApiModel(
    @SerializedName("addressId")
    val addressId: Long,
    @SerializedName("pickupDate")
    val pickupDate: Date?,
    @SerializedName("pickupTimeframe")
    val pickupTimeframe: String?,
    @SerializedName("products")
    val products: List<ProductRequestApiModel>,
    @SerializedName("uuid")
    val uuid: String?,
)
