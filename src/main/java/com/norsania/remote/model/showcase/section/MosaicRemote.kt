/*
 * Gson model pairing an optional mosaic header with its list of sections, which defaults to empty
 * when absent.
 */
package com.norsania.remote.model.showcase.section

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MosaicRemote(
        @SerializedName("mosaic_header") val header: ShowcaseHeaderRemote? = null,
        @SerializedName("mosaic_sections") val sections: List<ShowcaseSectionRemote> = emptyList()
)
