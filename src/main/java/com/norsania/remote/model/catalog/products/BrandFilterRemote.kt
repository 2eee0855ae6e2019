/*
 * Gson model of one brand option in the product filter; every field is nullable, so a missing JSON
 * key leaves null.
 */
package com.norsania.remote.model.catalog.products

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BrandFilterRemote(
    @SerializedName("brand_name") val name: String? = null,
    @SerializedName("brand_active") val isActive: Boolean? = null,
    @SerializedName("brand_selected") val isSelected: Boolean? = null
)
