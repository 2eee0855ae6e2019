package app.database.converter

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/** Stores a pre-chat error type (of the terms-and-conditions columns) by its constant name. */
object ErrorTypeConverter {
    @JvmStatic
    fun fromErrorType(errorType: PreChatErrorType): String = errorType.name
}
