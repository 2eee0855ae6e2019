package com.norsania.remote.model.showcase.highlight

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Payload of /microsites/getHighLightsData: the showcase's highlight text, if any.
 */
@Keep
data class ShowcaseHighlightDataRemote(
    @SerializedName("highlight") val highlight: ShowcaseHighLightRemote? = null
)
