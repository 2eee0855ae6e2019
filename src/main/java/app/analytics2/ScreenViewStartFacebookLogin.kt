/*
 * Logs a Facebook login start on the public login page; only type varies.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewStartFacebookLogin(
    private val type: BusinessType
) : ScreenViewEvent(type, "StartFbLogin", "facebook", "fbStart", "click", "/public/login", "public")
