// Stand-in for the Salesforce In-App Messaging SDK (not served here): a value a form input or a
// session context variable holds.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import java.net.URL

sealed class Value {
    data class UrlValue(val urlValue: URL) : Value()
    data class IntegerValue(val integerValue: Int) : Value()
    data class DateTimeValue(val dateTimeValue: String) : Value()
    data class DateValue(val dateValue: String) : Value()
    data class DoubleValue(val doubleValue: Double) : Value()
    data class TextValue(val textValue: String) : Value()
    data class StructuredValue(val structuredValue: Map<String, Any?>) : Value()

    enum class ValueType { UrlValue, IntegerValue, DateTimeValue, DateValue, DoubleValue, TextValue, StructuredValue }
}
