/*
 * Reports a Google login error as a login exception event with fixed fields; the type defaults to
 * flash sales.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class GoogleLoginException(
    override val type: BusinessType = BusinessType.FLASH_SALES
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "login",
    errorMessage = "GoogleLoginError",
    exceptionCode = "error"
)
