package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Same path and public access level as the email and Facebook login start events.
 */
data class ScreenViewStartGoogleLogin(
    private val type: BusinessType
) : ScreenViewEvent(
    type,
    trackEvent = "StartGoogleLogin",
    section = "Google",
    action = "GoogleStart",
    eventType = "click",
    path = "/public/login",
    accessLevel = "public"
)
