package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Fixed screen view for the start of sign-up, with public user and register path.
 */
data class ScreenViewStartSignUp(
    override val type: BusinessType
) : ScreenViewEvent(
    type,
    screenName = "StartSignUp",
    screenGroup = "register",
    category = "emailRegister",
    action = "click",
    path = "/public/register",
    user = "public"
)
