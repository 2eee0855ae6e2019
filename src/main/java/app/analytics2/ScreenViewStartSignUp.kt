/*
 * Screen view of the email sign-up start, with every field fixed except the business type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewStartSignUp(
    val type: BusinessType
) : ScreenViewEvent(
    type,
    screenName = "StartSignUp",
    category = "register",
    action = "emailRegister",
    label = "click",
    pagePath = "/public/register",
    visibility = "public"
)
