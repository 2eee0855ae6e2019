/*
 * Reports a Facebook flow error as an exception event with a fixed id, message and code. The
 * business type, which defaults to FLASH_SALES, is the only value that can differ between
 * instances, so equals, hashCode and toString use it alone.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class FacebookFlowException(
    override val type: BusinessType = BusinessType.FLASH_SALES,
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "facebook",
    errorMessage = "fbError",
    exceptionCode = "error",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookFlowException) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "FacebookFlowException(type=$type)"
    }


}
