/*
 * Holds one breadcrumb step with its key, label and URL; only breadUrl is a var, so it can be
 * replaced after parsing.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductBreadCrumbRemote(
    @SerializedName("bread_pk") val breadPk: Int = 0,
    @SerializedName("bread_name") val breadName: String? = null,
    @SerializedName("bread_url") var breadUrl: String? = null,
)
