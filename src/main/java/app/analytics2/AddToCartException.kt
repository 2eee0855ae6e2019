/*
 * Builds a cart exception event that carries the given reason as its error message, with every
 * other identifier fixed. Two events are equal only when type and reason both match, and hashCode
 * combines the same two fields so that equal events hash alike.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class AddToCartException(
    override val type: BusinessType,
    private val reason: String,
) : ExceptionEvent(
    type = type,
    eventType = "exception",
    exceptionId = "cart",
    errorMessage = reason,
    exceptionCode = "addToCartError",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToCartException) return false

        if (type != other.type) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddToCartException(type=$type, reason=$reason)"
    }
}
