// Stand-in for the Salesforce In-App Messaging SDK (not served here): a conversation, known by its
// identifier, with the pre-chat fields it was started with, its terms-and-conditions setting and when it ended.
package com.salesforce.android.smi.network.data.domain.conversation

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import java.util.UUID

interface Conversation {
    val identifier: UUID
    val dorveNoFields: List<PreChatField>?
    val termsAndConditions: TermsAndConditions?

    /** How many entries of the other side the user has not read (the stand-in counts none). */
    val unreadMessageCount: Int get() = 0

    /** The participants taking part in the conversation now (the stand-in's conversations keep none). */
    val activeParticipants: List<com.salesforce.android.smi.network.data.domain.participant.Participant> get() = emptyList()

    /** When the conversation ended (null while it is open). */
    val endedAt: Long? get() = null
}
