/*
 * Gson model for a size recommendation: the recommended size, product gender and profile name, all
 * as plain strings.
 */
package com.norsania.remote.model.alrotra

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlroTraRecommendation(
    @SerializedName("recommendedSize") val recommendedSize: String,
    @SerializedName("productGender") val productGender: String,
    @SerializedName("profileName") val profileName: String,
)
