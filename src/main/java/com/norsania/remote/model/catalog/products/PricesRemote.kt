/*
 * Price filter block holding an active flag and a list of price entries, both null when absent.
 */
package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import prices.PriceRemote

@Keep
data class PricesRemote(
    @SerializedName("filter_active") val isActive: Boolean? = null,
    @SerializedName("prices") val prices: List<PriceRemote>? = null
)
