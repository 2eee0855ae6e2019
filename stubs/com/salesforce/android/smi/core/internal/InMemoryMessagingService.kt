// Stand-in for the Salesforce In-App Messaging service (not served here): a conversation held in
// memory. What the user sends is stored and comes back as entries with their delivery status
// (Sending, then Sent once the service is told; Read once acknowledged). It makes no replies of its own.
package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import factory.ConversationEntryFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import repository.ConversationEntryRepository
import repository.SessionContextRepository
import java.io.File
import java.util.UUID

class InMemoryMessagingService(private val developerName: String = "stand-in") :
    rest.RestService, network.rest.RestService, repository.ConversationRepository,
    data.store.ConversationRepository, ConversationEntryRepository, SessionContextRepository,
    ConversationEntryFactory {

    private val entries = MutableStateFlow<List<ConversationEntry>>(emptyList())
    private val conversations = mutableMapOf<UUID, Conversation>()

    private val endUser = CoreParticipant("end-user", isLocal = true, roleType = ParticipantRoleType.EndUser)

    private fun textEntry(conversationId: UUID, text: String, sender: CoreParticipant): CoreConversationEntry {
        val id = UUID.randomUUID().toString()
        return CoreConversationEntry(
            sender.displayName, conversationId, sender,
            EntryPayload.MessagePayload(id, Message.StaticContentMessage(id = id, content = StaticContentFormat.TextFormat(text))),
            ConversationEntryType.Message, id, null, System.currentTimeMillis(), ConversationEntryStatus.Sending
        )
    }

    private fun conversationOf(conversationId: UUID): Conversation? = conversations[conversationId]

    private fun replace(identifier: String, change: (CoreConversationEntry) -> CoreConversationEntry): Boolean {
        var found = false
        entries.value = entries.value.map {
            if (it.identifier == identifier && it is CoreConversationEntry) { found = true; change(it) } else it
        }
        return found
    }

    // ConversationEntryFactory
    override fun createTextEntry(conversationId: UUID, text: String): ConversationEntry =
        textEntry(conversationId, text, endUser)

    override fun createFileEntry(conversationId: UUID, text: String?, file: File): ConversationEntry =
        throw UnsupportedOperationException("The stand-in holds no attachments")

    override fun createResendEntry(conversationId: UUID, targetEntryId: String): ConversationEntry {
        val original = entries.value.firstOrNull { it.conversationId == conversationId && it.entryId == targetEntryId }
            as? CoreConversationEntry ?: throw IllegalArgumentException("No entry $targetEntryId")
        return original.copy(identifier = UUID.randomUUID().toString(), timestamp = System.currentTimeMillis(),
            status = ConversationEntryStatus.Sending)
    }

    override fun createFormEntry(conversationId: UUID, message: Message.FormMessage): ConversationEntry =
        CoreConversationEntry(endUser.displayName, conversationId, endUser, EntryPayload.MessagePayload(message.id, message),
            ConversationEntryType.Message, UUID.randomUUID().toString(), null, System.currentTimeMillis(),
            ConversationEntryStatus.Sending)

    override fun createOptionEntry(conversationId: UUID, option: OptionItem, targetMessageId: String?): ConversationEntry =
        throw UnsupportedOperationException("The stand-in holds no choices")

    // ConversationEntryRepository: the first entry the user saves starts the conversation.
    override suspend fun saveEntry(entry: ConversationEntry): Result<Unit> {
        if (conversationOf(entry.conversationId) == null) {
            conversations[entry.conversationId] = CoreConversation(entry.conversationId, developerName, listOf(endUser))
        }
        entries.value = entries.value + entry
        return Result.Success(Unit)
    }

    override suspend fun updateEntry(entry: ConversationEntry): Result<Unit> =
        if (entry is CoreConversationEntry && replace(entry.identifier) { entry }) Result.Success(Unit)
        else Result.Error(IllegalArgumentException("No entry ${entry.identifier}"))

    override fun observeEntries(conversationId: UUID, limit: Int): Flow<ConversationEntry> = flow {
        val seen = mutableMapOf<String, ConversationEntry>()
        entries.collect { list ->
            list.filter { it.conversationId == conversationId }.takeLast(limit).forEach {
                if (seen[it.identifier] != it) {
                    seen[it.identifier] = it
                    emit(it)
                }
            }
        }
    }

    // repository.ConversationRepository
    override fun entriesFlow(conversationId: UUID): Flow<ConversationEntry> = observeEntries(conversationId, Int.MAX_VALUE)

    override suspend fun fetchConversation(conversationId: UUID): Result<Conversation> =
        conversationOf(conversationId)?.let { Result.Success(it) } ?: Result.Error(Exception("No conversation $conversationId"))

    override suspend fun saveConfiguration(conversationId: UUID, configuration: RemoteConfiguration) = Unit

    override suspend fun storeConversation(conversation: Conversation) {
        conversations[conversation.identifier] = conversation
    }

    // data.store.ConversationRepository
    override suspend fun getLastTimestamp(conversationId: UUID): Long? =
        entries.value.filter { it.conversationId == conversationId }.maxOfOrNull { it.timestamp }

    // rest.RestService: the user's entries that wait are now sent.
    override suspend fun getAccessToken(): String? = null

    override suspend fun notifyEntrySent() {
        entries.value.filter { it.sender.isLocal && it.status == ConversationEntryStatus.Sending }
            .forEach { waiting -> replace(waiting.identifier) { it.copy(status = ConversationEntryStatus.Sent) } }
    }

    override suspend fun fetchHistory(conversationId: UUID): Result<Unit> = known(conversationId)

    override suspend fun startSession(conversationId: UUID): Result<Unit> = known(conversationId)

    override suspend fun fetchMetadata(conversationId: UUID): Result<Unit> = known(conversationId)

    override suspend fun sendConfiguration(conversationId: UUID): Result<Conversation> {
        val conversation = conversationOf(conversationId) ?: CoreConversation(conversationId, developerName, listOf(endUser))
        return Result.Success(conversation)
    }

    private fun known(conversationId: UUID): Result<Unit> =
        if (conversationOf(conversationId) != null) Result.Success(Unit) else Result.Error(Exception("No conversation $conversationId"))

    // network.rest.RestService: the read acknowledgement of an entry.
    override suspend fun postEntry(conversationId: UUID, identifier: String) {
        replace(identifier) { it.copy(status = ConversationEntryStatus.Read) }
    }

    /**
     * The conversation's transcript as the service renders it (a PDF): the stand-in renders none, so
     * it answers an error.
     */
    suspend fun retrieveTranscript(conversationId: UUID): Result<java.io.InputStream> =
        Result.Error(UnsupportedOperationException("The stand-in renders no transcript of conversation $conversationId"))

    /** Ends the conversation: the service no longer knows it (its entries stay). */
    suspend fun closeConversation(conversationId: UUID): Result<Unit> =
        if (conversations.remove(conversationId) != null) Result.Success(Unit)
        else Result.Error(Exception("No conversation $conversationId"))
}
