/*
 * A generic envelope that reads any payload type from a data key.
 */
package com.norsania.data.datasources.api.models.generic

import com.google.gson.annotations.SerializedName

data class FrontCommonResponseApiModel<T>(
    @SerializedName("data") val data: T? = null
)
