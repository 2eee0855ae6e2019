/*
 * Records a premium microsite screen view at /microsites/premium and leaves visibility to
 * ScreenViewEvent's default.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewPremium(
    val type: BusinessType,
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewPremium",
    pagePath = "/microsites/premium"
)
