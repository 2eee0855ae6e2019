/*
 * Reports a failed Google registration as an exception event, flash sales by default.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class GoogleRegisterException(
    override val type: BusinessType = BusinessType.FLASH_SALES,
) : ExceptionEvent(type, "exception", "register", "GoogleRegisterError", "error")
