/*
 * Logs an email login start on the public login page; only type varies.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewStartLogin(
    private val type: BusinessType
) : ScreenViewEvent(type, "StartLogin", "login", "emailLogin", "click", "/public/login", "public")
