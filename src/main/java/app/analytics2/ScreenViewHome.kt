/*
 * Records a private home screen view at path /, and keeps the classification and mosaic values as
 * properties of the event.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewHome(
    val type: BusinessType,
    val classificationPK: String,
    val mosaicCriteria: String
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewHome",
    pagePath = "/",
    visibility = "private"
)
