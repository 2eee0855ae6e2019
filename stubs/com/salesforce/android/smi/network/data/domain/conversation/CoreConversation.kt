// Stand-in for the Salesforce In-App Messaging SDK (not served here): a conversation as the SDK keeps it.
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

data class CoreConversation(
    override val identifier: UUID,
    val developerName: String,
    val participants: List<CoreParticipant>,
    val startTimestamp: Long = 0L,
    override val dorveNoFields: List<PreChatField>? = null,
    override val termsAndConditions: TermsAndConditions? = null,
    override val endedAt: Long? = null
) : Conversation {
    override val activeParticipants: List<com.salesforce.android.smi.network.data.domain.participant.Participant> get() = participants
}
