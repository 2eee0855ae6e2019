/*
 * Gson request body that sends a single brand identifier as brand_id.
 */
package com.norsania.remote.model.favorites

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteRequest(
    @SerializedName("brand_id") val brandId: String
)
