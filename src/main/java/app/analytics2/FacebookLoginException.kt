/*
 * Reports a Facebook login error as an exception event with a fixed id, message and code. Only the
 * business type varies, and it defaults to FLASH_SALES, so equals, hashCode and toString depend on
 * the type alone.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class FacebookLoginException(
    override val type: BusinessType = BusinessType.FLASH_SALES
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "login",
    errorMessage = "fbLoginError",
    exceptionCode = "error",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookLoginException) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "FacebookLoginException(type=$type)"
    }


}
