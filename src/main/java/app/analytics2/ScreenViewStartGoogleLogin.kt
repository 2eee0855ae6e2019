/*
 * Logs a Google login start on the public login page; named arguments fix everything but the
 * required type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewStartGoogleLogin(
    private val type: BusinessType
) : ScreenViewEvent(
    type,
    screenName = "StartGoogleLogin",
    category = "Google",
    action = "GoogleStart",
    label = "click",
    pagePath = "/public/login",
    visibility = "public"
)
