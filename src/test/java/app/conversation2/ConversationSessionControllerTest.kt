package app.conversation2

import app.conversation.send.ConversationEntrySender
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.internal.InMemoryMessagingService
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

class ConversationSessionControllerTest {

    private val conversationId = UUID.randomUUID()
    private val service = InMemoryMessagingService()
    private val chat = ConversationSessionController(
        conversationId, service, service, service, service,
        ConversationEntrySender.create(service, service), service, MutableSharedFlow()
    )

    /** An agent's text entry in [conversation], saved on the service as it arrives from the agent. */
    private suspend fun agentEntry(conversation: UUID, text: String): ConversationEntry {
        val id = UUID.randomUUID().toString()
        val agent = CoreParticipant("agent", false, roleType = ParticipantRoleType.Agent, displayName = "Agent")
        return CoreConversationEntry(
            "Agent", conversation, agent,
            EntryPayload.MessagePayload(id, Message.StaticContentMessage(id = id, content = StaticContentFormat.TextFormat(text))),
            ConversationEntryType.Message, id, null, System.currentTimeMillis(), ConversationEntryStatus.Delivered
        ).also { service.saveEntry(it) }
    }

    private fun entries(count: Int): List<ConversationEntry> =
        runBlocking { withTimeout(5_000) { chat.observeEntries(50).take(count).toList() } }

    @Test
    fun blankTextStaleAcknowledgementsAndOtherConversationsAreRejected() = runBlocking {
        assertTrue(chat.sendText("   ") is Result.Error)
        chat.sendText("Oi")
        val mine = entries(1).single()

        // The user's own entry is not acknowledged as read.
        assertTrue(chat.acknowledgeEntry(mine) is Result.Error)

        // An acknowledgement older than the conversation's last entry is dropped.
        val older = agentEntry(conversationId, "Antiga")
        delay(5)
        chat.sendText("Mais nova")
        assertEquals(Result.Empty, chat.acknowledgeEntry(older))
        assertEquals(ConversationEntryStatus.Delivered, entries(3)[1].status)

        val other = agentEntry(UUID.randomUUID(), "Outra conversa")
        assertTrue(chat.acknowledgeEntry(other) is Result.Error)
        assertTrue(chat.updateEntry(other) is Result.Error)
        assertEquals(mine, entries(3).first())
    }

    @Test
    fun configurationWithPreChatDisabledIsRefusedAndOtherwiseStartsTheConversation() = runBlocking {
        val disabled = RemoteConfiguration(termsAndConditions = TermsAndConditions(isTermsAndConditionsEnabled = false))
        assertTrue(chat.submitConfiguration(disabled, true) is Result.Error)

        val enabled = RemoteConfiguration(termsAndConditions = TermsAndConditions(isTermsAndConditionsEnabled = true))
        val started = chat.submitConfiguration(enabled, true)
        assertEquals(conversationId, (started as Result.Success).data.identifier)
        assertEquals(Result.Success(Unit), chat.fetchSession())
    }
}
