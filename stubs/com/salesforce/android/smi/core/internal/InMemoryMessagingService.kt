// Stand-in for the Salesforce In-App Messaging service (not served here): a conversation held in
// memory. What the user sends is stored and comes back as entries with their delivery status
// (Sending, then Sent once the service is told; Read once acknowledged); a test's own call
// (addAgentEntry) adds an agent's entry. It makes no replies of its own. A conversation starts with
// the pre-chat fields of the configuration submitted for it; an ended one is kept with its end time.
// The deployment's remote configuration (its pre-chat form) is read from the data file
// remote-configuration.json beside this file.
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
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.DorveNoConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import factory.ConversationEntryFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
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
    val configurations = mutableMapOf<UUID, RemoteConfiguration>()

    private val endUser = CoreParticipant("end-user", isLocal = true, roleType = ParticipantRoleType.EndUser)

    /** A test's own call: the agent writes [text] into the conversation. */
    fun addAgentEntry(conversationId: UUID, text: String, agentName: String = "Agent"): ConversationEntry {
        val entry = textEntry(conversationId, text, CoreParticipant("agent", false, roleType = ParticipantRoleType.Agent, displayName = agentName))
            .copy(senderDisplayName = agentName, status = ConversationEntryStatus.Delivered)
        entries.value = entries.value + entry
        return entry
    }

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
            conversations[entry.conversationId] = newConversation(entry.conversationId)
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

    override suspend fun saveConfiguration(conversationId: UUID, configuration: RemoteConfiguration) {
        configurations[conversationId] = configuration
    }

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
        val conversation = conversationOf(conversationId) ?: newConversation(conversationId)
        return Result.Success(conversation)
    }

    /** A conversation that starts now, with the pre-chat fields of the configuration submitted for it. */
    private fun newConversation(conversationId: UUID) = CoreConversation(
        conversationId, developerName, listOf(endUser),
        dorveNoFields = configurations[conversationId]?.forms?.firstOrNull()?.formFields
    )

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

    /** Ends the conversation: it is kept with its end time and its entries, and the service's close entry tells its sessions. */
    suspend fun closeConversation(conversationId: UUID): Result<Unit> {
        val conversation = conversationOf(conversationId) as? CoreConversation
            ?: return Result.Error(Exception("No conversation $conversationId"))
        val now = System.currentTimeMillis()
        conversations[conversationId] = conversation.copy(endedAt = now)
        val id = UUID.randomUUID().toString()
        entries.value = entries.value + CoreConversationEntry(
            "", conversationId, CoreParticipant("service", false, roleType = ParticipantRoleType.System),
            EntryPayload.CloseConversationPayload(id, conversationId), ConversationEntryType.CloseConversation, id, null, now,
            ConversationEntryStatus.Delivered
        )
        return Result.Success(Unit)
    }

    /** The deployment's remote configuration as its data file gives it: the pre-chat form's fields. */
    fun remoteConfiguration(): RemoteConfiguration {
        val fields = JSONObject(File(CONFIGURATION_FILE).readText()).getJSONArray("formFields")
        val form = DorveNoConfiguration((0 until fields.length()).map { field(fields.getJSONObject(it)) }, emptyList())
        return RemoteConfiguration(listOf(form), timestamp = System.currentTimeMillis())
    }

    private fun field(json: JSONObject) = PreChatField(
        json.getString("name"), json.getInt("order"), PreChatLabels(json.getString("label")),
        PreChatFieldType.valueOf(json.getString("type")), json.getBoolean("required"), json.getInt("maxLength")
    )

    private companion object {
        const val CONFIGURATION_FILE = "stubs/com/salesforce/android/smi/core/internal/remote-configuration.json"
    }
}
