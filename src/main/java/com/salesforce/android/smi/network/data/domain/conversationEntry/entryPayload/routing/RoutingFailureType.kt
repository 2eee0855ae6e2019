/*
 * Lists the kinds of routing failure, each carrying a string value equal to its constant name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingFailureType(val value: String) {
    None(value = "None"),
    Unknown(value = "Unknown"),
    SubmissionError(value = "SubmissionError"),
    RoutingError(value = "RoutingError"),
    Cancelled(value = "Cancelled")
}
