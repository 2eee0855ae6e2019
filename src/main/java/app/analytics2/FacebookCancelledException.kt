/*
 * An ExceptionEvent whose event type, exception id, error message and code are all fixed strings;
 * the business type, defaulting to FLASH_SALES, is the only value that varies.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class FacebookCancelledException(
    override val type: BusinessType = BusinessType.FLASH_SALES
): ExceptionEvent(
    eventType = "exception",
    exceptionId = "facebook",
    errorMessage = "fbCanceled",
    exceptionCode = "error",
    type = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookCancelledException) return false

        // The other values handed to ExceptionEvent are constants, so type alone decides equality,
        // and hashCode hashes only type to match.
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "FacebookCancelledException(type=$type)"
    }


}
