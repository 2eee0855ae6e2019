/*
 * Gson model of a favorite brand, mapping brand_id and brand_name to id and name.
 */
package com.norsania.remote.model.favorites

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FavoriteBrandRemote(
    @SerializedName("brand_id") val id: String,
    @SerializedName("brand_name") val name: String
)
