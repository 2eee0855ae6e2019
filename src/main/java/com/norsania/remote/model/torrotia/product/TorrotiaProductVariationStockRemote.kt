/*
 * Gson reads item_id into the String variationId and stock into an Int, and a missing key leaves
 * its field null.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductVariationStockRemote(
    @SerializedName("item_id") val variationId: String? = null,
    @SerializedName("stock") val stock: Int? = null
)
