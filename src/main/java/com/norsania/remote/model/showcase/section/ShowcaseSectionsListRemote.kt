/*
 * Gson maps the JSON "mosaic_sections" array into this list of showcase sections.
 */
package com.norsania.remote.model.showcase.section

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShowcaseSectionsListRemote(
    @SerializedName("mosaic_sections") val sections: List<ShowcaseSectionRemote> = emptyList()
)
