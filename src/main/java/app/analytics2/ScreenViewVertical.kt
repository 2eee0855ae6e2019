/*
 * Vertical screen view; pagePath embeds classificationPK, so "42" gives "/vertical/42", while
 * mosaicCriteria is only stored.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewVertical(
    val type: BusinessType,
    val classificationPK: String,
    val mosaicCriteria: String
) : ScreenViewEvent(type, screenName = "ViewVertical", pagePath = "/vertical/$classificationPK", visibility = "private")
