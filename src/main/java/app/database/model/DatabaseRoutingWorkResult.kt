/*
 * Links a routing work type to the parent entry it belongs to.
 */
package app.database.model

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

data class DatabaseRoutingWorkResult(
    val id: String,

    val workType: RoutingWorkType,

    val parentEntryId: String,
)
