/*
 * Stores and reads messaging conversations in a Room database for one organization and deployment
 * name. Writes go through saveConversation, which maps a CoreConversation to a database entity,
 * merges it with any stored row and links its participants, all inside one transaction.
 * createConversation builds a conversation from the repository's developer name, saves it, and
 * then replaces its pre-chat fields and choice lists. Reads fetch a stored entry by identifier or
 * page through entries, either as one-shot lists or as flows. The watermark and counting methods
 * run their query and then the caller's callback inside a single transaction, so a callback that
 * throws makes the whole call fail.
 */
package app.conversation

import android.content.Context
import androidx.room.withTransaction
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreParticipant
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import app.database.DatabaseDeployment
import app.database.crossref.ChoiceListCrossRef
import app.database.crossref.ConversationParticipantCrossRef
import app.database.update.ConversationInboundWatermarkUpdate
import app.database.update.ConversationOutboundWatermarkUpdate
import app.mapper.ConversationMapper
import app.mapper.ParticipantMapper
import app.mapper.DorveNoMapper
import app.repository.ConversationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.UUID

/**
 * The constructor is private, so instances come only from create. organizationId is stored with
 * every saved deployment, while developerName is used only when createConversation builds a new
 * conversation.
 */
class SmiConversationRepository private constructor(
    private val context: Context,
    val organizationId: String,
    private val developerName: String,
) : ConversationRepository {
    /**
     * Resolved through CoreDatabase.i(context) on every access rather than held in a field.
     */
    val database: CoreDatabase
        get() = CoreDatabase.i(context)

    /**
     * Stores conversation
     */
    override suspend fun saveConversation(conversation: Conversation): UUID {
        // Everything below runs in one Room transaction, so if any read or insert throws, none of
        // the conversation, deployment, participant or cross-reference writes persist.
        return database.withTransaction {
            // Callers must pass a CoreConversation; any other Conversation implementation makes
            // this cast throw ClassCastException before anything is written.
            val conversationMapped = conversation as CoreConversation
            // Get the current DatabaseConversation from the DB. If not present then this is a new
            // entry (null).
            val current = database.h0().getEntry(conversationMapped.identifier)?.conversation
            // Store the deployment of the conversation.
            database.m0().saveDeployment(DatabaseDeployment(conversationMapped.developerName, organizationId))
            // Map from Conversation to DatabaseConversation.
            var conversationEntity = ConversationMapper.fromConversation(conversationMapped)
            // Merge the stored conversation, if there is one, into the mapped one.
            current?.let { conversationEntity.merge(it) }?.let { conversationEntity = it }
            // Save conversation
            database.h0().insert(conversationEntity)
            //  save participant entities first
            val participants = ParticipantMapper.fromParticipants(conversationMapped.participants)
            // Participants are written before the cross references so that each
            // ConversationParticipantCrossRef names a participant id already inserted in this
            // transaction.
            database.H0().insertAll(participants)
            //  then do the cross reference
            val crossRefs = participants.map { participant ->
                ConversationParticipantCrossRef(conversationMapped.identifier, participant.id)
            }
            // There is one cross reference per mapped participant, pairing the conversation
            // identifier with that participant's id; an empty participant list yields an empty
            // list here.
            database.k0().insertAll(crossRefs)
            // The last expression of the lambda becomes the transaction's result, so the caller
            // gets back the conversation's own identifier.
            conversationMapped.identifier
        }
    }

    /**
     * Creates a [CoreConversation] object from the configuration accessible to the repository, stores it in storage,
     * and then returns.
     *
     * @param conversationId unique ID for the new conversation
     * @param participants list of participants in the chat
     * @param dorveNoFields list of dorveNo fields
     * @param termsAndConditions terms and conditions
     * @return created conversation
     */
    override suspend fun createConversation(
        conversationId: UUID,
        participants: List<CoreParticipant>,
        dorveNoFields: List<PreChatField>?,
        termsAndConditions: TermsAndConditions?,
    ): CoreConversation {
        // dorveNoEndTimestamp is set to the current time whenever dorveNoFields or
        // termsAndConditions is non-null, even for an empty field list. For example, fields null
        // with terms present still stamps Date().time, while both null leaves it null.
        val conversation = CoreConversation(
            identifier = conversationId,
            developerName = developerName,
            participants = participants,
            dorveNoFields = dorveNoFields,
            dorveNoEndTimestamp = (dorveNoFields ?: termsAndConditions)?.let { Date().time },
            termsAndConditions = termsAndConditions,
        )
        // Saving and syncing are two separate withTransaction calls, so when no outer transaction
        // is open, a failure in syncChoiceLists does not undo the saved conversation.
        saveConversation(conversation = conversation)
        // Choice lists are synced only when dorveNoFields is non-null; a conversation created with
        // only terms and conditions skips the sync entirely.
        conversation.dorveNoFields?.let { dorveNoFields ->
            syncChoiceLists(
                conversationId = conversation.identifier,
                dorveNoFields = dorveNoFields,
            )
        }
        // This returns the object built here, not a reload, so values that saveConversation merged
        // in from a previously stored row are not reflected in it.
        return conversation
    }

    /**
     * Get conversation by id
     */
    override suspend fun getConversation(identifier: UUID): Conversation? {
        // A missing row returns null straight away instead of reaching the mapper.
        val databaseConversation = database
            .h0()
            .getEntry(identifier)
            ?: return null
        return ConversationMapper.toConversation(databaseConversation)
    }

    /**
     * Get last timestamp. If no inboundHighWatermarkEntry found return null
     */
    override suspend fun getLastTimestamp(identifier: UUID): Long? {
        // A null at any link in the chain gives null, whether that is no stored row, no inbound
        // watermark entry, or an entry without a transcripted timestamp.
        return database
            .h0()
            .getEntry(identifier)
            ?.inboundHighWatermarkEntry
            ?.entry
            ?.transcriptedTimestamp
    }

    /**
     * Updates the outbound watermark of the conversation and then invokes [callback].
     */
    override suspend fun setParticipantState(
        identifier: UUID,
        messageID: String,
        callback: (suspend () -> Unit)?,
    ): Int {
        // The callback runs after the update but inside the transaction, so an exception from it
        // rolls the watermark update back; the result of updateEntry is converted with toInt.
        return database.withTransaction {
            val rows = database.h0().updateEntry(ConversationOutboundWatermarkUpdate(identifier, messageID))
            callback?.invoke()
            rows.toInt()
        }
    }

    /**
     * This asks for a single entry with fromMillis at Long.MAX_VALUE, the same value orMaxValue
     * substitutes for a missing start. It emits the inbound watermark timestamp of the last
     * element, or null when the list is empty or any link is missing.
     */
    override fun observeEntries(id: UUID): Flow<Long?> {
        return database
            .h0()
            .readListAsFlow(
                count = 1,
                conversationId = id,
                fromMillis = Long.MAX_VALUE,
            )
            .map { entries -> entries.lastOrNull()?.inboundHighWatermarkEntry?.entry?.transcriptedTimestamp }
    }

    /**
     * This uses the same query as observeEntries; the two differ only in reading the outbound
     * rather than the inbound watermark.
     */
    override fun observeLatestEntries(id: UUID): Flow<Long?> {
        return database
            .h0()
            .readListAsFlow(
                count = 1,
                conversationId = id,
                fromMillis = Long.MAX_VALUE,
            )
            .map { entries -> entries.lastOrNull()?.outboundHighWatermarkEntry?.entry?.transcriptedTimestamp }
    }

    /**
     * distinctUntilChanged drops emissions whose entity list equals the previous one, so mapping
     * and collectors run only when the page content changes. A null fromMillis becomes
     * Long.MAX_VALUE.
     */
    override fun getEntriesPage(
        count: Int,
        identifier: UUID,
        fromMillis: Long?,
        hasContentEntry: Boolean,
    ): Flow<List<Conversation>> {
        return database
            .h0()
            .readListAsFlow(
                count = count,
                conversationId = identifier,
                fromMillis = orMaxValue(fromMillis),
                hasContentEntry = hasContentEntry,
            )
            .distinctUntilChanged()
            .map { entries -> ConversationMapper.toConversations(entries) }
    }

    /**
     * One-shot counterpart of getEntriesPage, with the same arguments and null substitution but
     * without the distinct filtering.
     */
    override suspend fun fetchEntriesPage(
        count: Int,
        identifier: UUID,
        fromMillis: Long?,
        hasContentEntry: Boolean,
    ): List<Conversation> {
        return ConversationMapper.toConversations(
            database
                .h0()
                .readList(
                    count,
                    identifier,
                    orMaxValue(fromMillis),
                    hasContentEntry,
                ),
        )
    }

    /**
     * Counts the stored entries before the transcripted timestamp of [conversationEntry].
     * Only message and participant change entries are counted, every other entry gives 0.
     */
    override suspend fun countTranscriptedEntries(
        identifier: UUID,
        conversationEntry: CoreConversationEntry,
        callback: (suspend () -> Unit)?,
    ): Int {
        // An entry without a transcripted timestamp returns 0 without opening a transaction or
        // invoking the callback.
        val transcriptedTimestamp = conversationEntry
            .transcriptedTimestamp
            ?: return 0
        return when (conversationEntry.payload) {
            is EntryPayload.MessagePayload, is EntryPayload.ParticipantChangedPayload -> database.withTransaction {
                val count = database.h0().readListBefore(
                    conversationId = identifier,
                    fromMillis = transcriptedTimestamp,
                )
                // The callback runs only on this counted path, after the read and before commit;
                // for other payload types it is never called.
                callback?.invoke()
                count.toInt()
            }

            else -> 0
        }
    }

    /**
     * Counts the stored entries since [entryTimestamp].
     */
    override suspend fun countEntriesSince(
        conversationId: UUID,
        entryTimestamp: Long,
        callback: (suspend () -> Unit)?,
    ): Int {
        // The count from readListAfter is returned unchanged, and the callback runs after the read
        // while the transaction is still open.
        return database.withTransaction {
            database.h0().readListAfter(conversationId, entryTimestamp).also {
                callback?.invoke()
            }
        }
    }

    /**
     * Updates the inbound watermark of the conversation and then invokes [callback].
     */
    override suspend fun updateParticipantName(
        conversationId: UUID,
        name: String,
        callback: (suspend () -> Unit)?,
    ): Int {
        return database.withTransaction {
            // The new name is passed into ConversationInboundWatermarkUpdate and applied with
            // appendEntry. As in setParticipantState, the callback runs before commit and the
            // count is converted with toInt.
            val rows = database.h0().appendEntry(ConversationInboundWatermarkUpdate(conversationId, name))
            callback?.invoke()
            rows.toInt()
        }
    }

    /**
     * Replaces the stored pre-chat fields of the conversation and stores the choice lists
     * of its choice list fields.
     */
    private suspend fun syncChoiceLists(
        conversationId: UUID,
        dorveNoFields: List<PreChatField?>,
    ) {
        // Clearing by conversation id before inserting, within one transaction, means a repeat
        // call replaces rather than adds to the field rows stored for this conversation, and a
        // failure partway keeps the earlier state.
        database.withTransaction {
            database.I0().deleteByConversationId(conversationId)
            val dorveNoFieldEntities = DorveNoMapper.toDorveNoFieldEntities(
                dorveNoFields = dorveNoFields,
                conversationId = conversationId,
            )
            database.I0().insertAll(dorveNoFieldEntities)
            // filterIsInstance keeps only non-null ChoiceListField items, so null entries and
            // other field types get no cross reference or values.
            val choiceListFields = dorveNoFields.filterIsInstance<ChoiceListField>()
            choiceListFields.forEach { choiceListField ->
                val choiceList = choiceListField.choiceList
                // The cross reference keys the field by its name, together with the choice list id
                // and conversation id.
                database.a0().insert(
                    ChoiceListCrossRef(
                        dorveNoFieldId = choiceListField.name,
                        choiceListId = choiceList.choiceListId,
                        conversationId = conversationId,
                    ),
                )
                val choiceListValueEntities = DorveNoMapper.toChoiceListValueEntities(
                    choiceListValueList = choiceList.choiceListValues,
                    choiceListId = choiceList.choiceListId,
                    conversationId = conversationId,
                )
                // Each choice list field gets its own insertAll call, with its values tagged by
                // choice list id and conversation id.
                database.b0().insertAll(choiceListValueEntities)
            }
        }
    }

    /**
     * For example, null gives Long.MAX_VALUE and 500 gives 500; the page methods use this for a
     * missing fromMillis.
     */
    private fun orMaxValue(value: Long?): Long = orDefault(value, Long.MAX_VALUE)

    private fun orDefault(value: Long?, defaultValue: Long): Long {
        if (value != null) {
            return value
        }
        return defaultValue
    }

    companion object {
        /**
         * Each call constructs a new repository; nothing is cached here.
         */
        fun create(context: Context, organizationId: String, developerName: String): SmiConversationRepository =
            SmiConversationRepository(
                context = context,
                organizationId = organizationId,
                developerName = developerName,
            )
    }
}
