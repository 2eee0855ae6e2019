/*
 * Pairs a value's type with its text; both fields are required, neither nullable.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyParameterValue (
    val valueType : ValueType,
    val textValue: String,
)
