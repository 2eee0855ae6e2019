/*
 * Records a video play as an engagement event labelled with the product id; the type defaults to
 * flash sales.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class VideoStartEvent(
    val productId: String,
    val type : BusinessType = BusinessType.FLASH_SALES
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "video",
    label = productId,
    action = "play",
    businessType = type
)
