/*
 * Gson wrapper for the variation stock list under "stocks". If that key is missing, stocks is an
 * empty list.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductVariationStockWrapperResponse(
    @SerializedName("stocks")
    val stocks: List<TorrotiaProductVariationStockRemote> = emptyList()
)
