/*
 * Records a public view of the login screen at /public/login for the given business type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewLogin(
    val type: BusinessType,
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewLogin",
    pagePath = "/public/login",
    visibility = "public"
)
