/*
 * One size option with a quantity and two size labels, read from the prodf_normsize and
 * prodf_websize keys.
 */
package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SizeFilterRemote(
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("prodf_normsize") val nameForCampaign: String? = null,
    @SerializedName("prodf_websize") val nameForCatalog: String? = null
)
