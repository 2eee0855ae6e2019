/*
 * Login failure event with fixed exception fields; only type varies, defaulting to FLASH_SALES.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class LoginException(override val type: BusinessType = BusinessType.FLASH_SALES) : ExceptionEvent(
    type,
    eventType = "exception",
    exceptionId = "login",
    errorMessage = "emailLoginError",
    exceptionCode = "error"
)
