// Stand-in for the Salesforce In-App Messaging SDK (not served here): the structured value a session
// context variable holds, and the types of the values a form input holds.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

sealed class Value {
    data class StructuredValue(val structuredValue: Map<String, Any?>) : Value()

    enum class ValueType { UrlValue, IntegerValue, DateTimeValue, DateValue, DoubleValue, TextValue, StructuredValue }
}
