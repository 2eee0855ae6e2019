/*
 * An ExceptionEvent whose event type, id, message and code are fixed strings for an email
 * registration error; only the business type varies, defaulting to FLASH_SALES.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class EmailSignUpException(override val type: BusinessType = BusinessType.FLASH_SALES): ExceptionEvent(
    eventType = "exception",
    exceptionId = "register",
    errorMessage = "emailRegisterError",
    exceptionCode = "error",
    type = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailSignUpException) return false

        // Every other value passed to ExceptionEvent is a constant, so type alone decides
        // equality, and hashCode hashes only type to stay consistent.
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "EmailSignUpException(type=$type)"
    }


}
