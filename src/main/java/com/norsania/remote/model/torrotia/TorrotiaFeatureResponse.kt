/*
 * Wraps a Feature object found under the JSON key feature.
 */
package com.norsania.remote.model.torrotia

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaFeatureResponse(
    @SerializedName("feature") val feature: Feature
)
