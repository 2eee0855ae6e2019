/*
 * Records a public view of the sign-up screen at /public/register for the given business type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewSignUp(
    val type: BusinessType,
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewSignUp",
    pagePath = "/public/register",
    visibility = "public"
)
