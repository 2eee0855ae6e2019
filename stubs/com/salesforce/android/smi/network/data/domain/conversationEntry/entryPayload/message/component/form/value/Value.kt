// Stand-in for the Salesforce In-App Messaging SDK (not served here): a value a form input or a
// session context variable holds, its type, and the value read back from its text and type.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import java.net.URL

sealed class Value {
    abstract val valueType: ValueType

    data class UrlValue(val urlValue: URL) : Value() {
        override val valueType get() = ValueType.UrlValue
    }
    data class IntegerValue(val integerValue: Int) : Value() {
        override val valueType get() = ValueType.IntegerValue
    }
    data class DateTimeValue(val dateTimeValue: String) : Value() {
        override val valueType get() = ValueType.DateTimeValue
    }
    data class DateValue(val dateValue: String) : Value() {
        override val valueType get() = ValueType.DateValue
    }
    data class DoubleValue(val doubleValue: Double) : Value() {
        override val valueType get() = ValueType.DoubleValue
    }
    data class TextValue(val textValue: String) : Value() {
        override val valueType get() = ValueType.TextValue
    }
    data class StructuredValue(val structuredValue: Map<String, Any?>) : Value() {
        override val valueType get() = ValueType.StructuredValue
    }

    enum class ValueType { UrlValue, IntegerValue, DateTimeValue, DateValue, DoubleValue, TextValue, StructuredValue }

    companion object {
        /** The value of [type] written as [value]; null when either is missing or the text does not parse. */
        fun stringValueToResponseValue(value: String?, type: ValueType?): Value? {
            if (value == null || type == null) return null
            return when (type) {
                ValueType.UrlValue -> runCatching { URL(value) }.getOrNull()?.let { UrlValue(it) }
                ValueType.IntegerValue -> value.toIntOrNull()?.let { IntegerValue(it) }
                ValueType.DateTimeValue -> DateTimeValue(value)
                ValueType.DateValue -> DateValue(value)
                ValueType.DoubleValue -> value.toDoubleOrNull()?.let { DoubleValue(it) }
                ValueType.TextValue -> TextValue(value)
                ValueType.StructuredValue -> null
            }
        }
    }
}
