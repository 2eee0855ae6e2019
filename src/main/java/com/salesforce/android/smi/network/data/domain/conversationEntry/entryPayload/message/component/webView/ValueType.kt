/*
 * Lists the two kinds a survey parameter value can take.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

enum class ValueType {
    TextValue,
    Unknown
}
