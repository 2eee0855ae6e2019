// Stand-in for the Salesforce In-App Messaging SDK (not served here): what every streaming token tells (its
// kind, place in the stream, time, the message it streams into, its batch and turn).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

interface AbstractStreamingToken {
    val tokenType: StreamingTokenType
    val sequenceNumber: Int
    val timestamp: Long
    val targetMessageIdentifier: String
    val batchNumber: Int
    val turnId: String
}
