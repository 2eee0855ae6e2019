/*
 * Reports a Facebook registration error as an exception event with a fixed id, message and code.
 * The business type defaults to FLASH_SALES and is the only varying value, so equality and hashing
 * are decided by type alone.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class FacebookRegisterException(
    override val type: BusinessType = BusinessType.FLASH_SALES,
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "register",
    errorMessage = "fbRegisterError",
    exceptionCode = "error",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookRegisterException) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "FacebookRegisterException(type=$type)"
    }


}
