// Stand-in for the Salesforce In-App Messaging SDK (not served here): what went wrong behind an error
// message (the service's error code and its messages).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error

data class ErrorDetails(
    val errorCode: String?,
    val errors: List<String> = emptyList()
)
