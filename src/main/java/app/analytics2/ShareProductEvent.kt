/*
 * Share event for a product; productId is only stored, and type defaults to MARKETPLACE.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ShareProductEvent(
    val productId: String,
    val type: BusinessType = BusinessType.MARKETPLACE,
) : AnalyticsEvent(category = "share", businessType = type)
