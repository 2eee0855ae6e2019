// Stand-in for the Salesforce In-App Messaging SDK (not served here): what happened to the work item
// that routes the conversation to an agent.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingWorkType { Accepted, Assigned, Cancelled, Closed, Declined, TransferError, Transferred, Unknown }
