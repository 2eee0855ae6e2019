package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * An error reported to analytics: logged under [eventType], with the place it happened
 * ([exceptionId]), its message and its code as category, label and action.
 */
sealed class ExceptionEvent(
    open val type: BusinessType,
    val eventType: String,
    val exceptionId: String?,
    val errorMessage: String?,
    val exceptionCode: String?,
) {
    val eventName: String get() = eventType
    val category: String? get() = exceptionId
    val label: String? get() = errorMessage
    val action: String? get() = exceptionCode
}
