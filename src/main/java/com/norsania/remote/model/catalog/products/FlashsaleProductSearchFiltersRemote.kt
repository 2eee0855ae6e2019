/*
 * Groups the size, brand and price filter blocks of a flash sale product search; a block missing
 * from the JSON stays null.
 */
package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FlashsaleProductSearchFiltersRemote(
    @SerializedName("sizes_filter") val sizesFilter: SizesRemote? = null,
    @SerializedName("brands_filter") val brandsFilter: BrandsRemote? = null,
    @SerializedName("prices_filter") val pricesFilter: PricesRemote? = null
)
