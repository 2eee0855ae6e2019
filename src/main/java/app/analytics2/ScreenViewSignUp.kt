package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Sign-up screen view, public like login, at the register path.
 */
data class ScreenViewSignUp(
    val type: BusinessType,
) : ScreenViewEvent(
    type = type,
    screenType = "ViewSignUp",
    screenPath = "/public/register",
    authType = "public"
)
