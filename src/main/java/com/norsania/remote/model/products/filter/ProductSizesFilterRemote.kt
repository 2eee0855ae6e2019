/*
 * Gson model of the sizes filter section; a missing "sizes" key leaves the list empty.
 */
package com.norsania.remote.model.products.filter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.products.ProductSizeRemote

@Keep
data class ProductSizesFilterRemote(
    @SerializedName("sizes")
    var productsSizes: List<ProductSizeRemote> = emptyList()
)
