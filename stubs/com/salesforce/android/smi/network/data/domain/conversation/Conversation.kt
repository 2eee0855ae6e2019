// Stand-in for the Salesforce In-App Messaging SDK (not served here): a conversation of the
// in-memory stand-in, known by its identifier.
package com.salesforce.android.smi.network.data.domain.conversation

import java.util.UUID

interface Conversation {
    val identifier: UUID
}
