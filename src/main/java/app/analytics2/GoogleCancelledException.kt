/*
 * Reports a cancelled Google flow as an exception event with fixed identifiers; the type defaults
 * to flash sales.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class GoogleCancelledException(
    override val type: BusinessType = BusinessType.FLASH_SALES
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "Google",
    errorMessage = "GoogleCanceled",
    exceptionCode = "error"
)
