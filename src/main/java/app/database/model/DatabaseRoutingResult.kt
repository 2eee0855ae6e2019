/*
 * Records one routing outcome for a parent entry: its record id, routing and failure types, a
 * failure reason, and an estimated wait time that may be null.
 */
package app.database.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

data class DatabaseRoutingResult(
    val id: String,

    val recordId: String,

    val failureType: RoutingFailureType,

    val routingType: RoutingType,

    val failureReason: String,

    val estimatedWaitTime: EstimatedWaitTime?,

    val parentEntryId: String,
)
