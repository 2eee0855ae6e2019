/*
 * Stores MessagePayload rows in DatabaseMessage through Room, turning enum and Boolean fields into
 * the text and integer values the columns hold. The insert and update adapters share one binding
 * order for the eight columns, and the update appends entryId as its WHERE key; both call the
 * private converters. Each public method runs its adapter inside performSuspending on a writable
 * transactional connection, returning new row IDs for inserts and a changed-row count for updates.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converters2.FormatTypeConverter
import app.database.model.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import kotlin.reflect.KClass

class MessageDao(private val __db: RoomDatabase) : BaseMessageDao<MessagePayload>() {

    /**
     * The nullable fields text, inReplyToMessageId, messageReason and wasRevised are bound with
     * bindNull when absent; entryId, messageType, formatType and identifier are always bound as
     * text.
     */
    private val insertAdapter: EntityInsertAdapter<MessagePayload> =
        object : EntityInsertAdapter<MessagePayload>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`,`wasRevised`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MessagePayload) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, convertMessageType(entity.messageType))
                // formatType is stored as whatever string FormatTypeConverter.toScopedName returns
                // for it.
                statement.bindText(3, FormatTypeConverter.toScopedName(entity.formatType))
                val text: String? = entity.text
                if (text == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, text)
                }
                val inReplyToMessageId: String? = entity.inReplyToMessageId
                if (inReplyToMessageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, inReplyToMessageId)
                }
                val messageReason: MessageReason? = entity.messageReason
                if (messageReason == null) {
                    statement.bindNull(6)
                } else {
                    // The reason is stored by name, e.g. MessageReason.Consent becomes the text
                    // Consent.
                    statement.bindText(6, convertReason(messageReason))
                }
                statement.bindText(7, entity.identifier)
                // Booleans are stored as 1/0, null stays null.
                val wasRevised: Int? = entity.wasRevised?.let { if (it) 1 else 0 }
                if (wasRevised == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, wasRevised.toLong())
                }
            }
        }

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<MessagePayload> = MessageDeleteAdapter()

    private val updateAdapter: EntityDeleteOrUpdateAdapter<MessagePayload> =
        object : EntityDeleteOrUpdateAdapter<MessagePayload>() {
            // Column order and binding match the insert adapter, so a change to the column set
            // must be made in both bind methods.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ?,`wasRevised` = ? WHERE `entryId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: MessagePayload) {
                statement.bindText(1, entity.entryId)
                statement.bindText(2, convertMessageType(entity.messageType))
                statement.bindText(3, FormatTypeConverter.toScopedName(entity.formatType))
                val text: String? = entity.text
                if (text == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, text)
                }
                val inReplyToMessageId: String? = entity.inReplyToMessageId
                if (inReplyToMessageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, inReplyToMessageId)
                }
                val messageReason: MessageReason? = entity.messageReason
                if (messageReason == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, convertReason(messageReason))
                }
                statement.bindText(7, entity.identifier)
                // Booleans are stored as 1/0, null stays null.
                val wasRevised: Int? = entity.wasRevised?.let { if (it) 1 else 0 }
                if (wasRevised == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, wasRevised.toLong())
                }
                // Placeholder 9 feeds the WHERE clause with the same entryId written in SET, so
                // the row is found by its current key and the key itself never changes here.
                statement.bindText(9, entity.entryId)
            }
        }

    override suspend fun insertMessage(message: MessagePayload): Long =
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, message)
        }

    /**
     * All payloads go in one transaction, and the returned list has one ID per payload in input
     * order.
     */
    override suspend fun insertAllMessages(messages: List<MessagePayload>): List<Long> =
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, messages)
        }

    /**
     * Returns how many rows the update touched, which is 0 when no row has this entryId.
     */
    override suspend fun updateMessage(message: MessagePayload): Int =
        performSuspending(__db, false, true) { connection ->
            updateAdapter.handle(connection, message)
        }

    /**
     * Maps each message type to its own name as text; the when has no else branch, so adding a
     * constant to the type stops compilation until it is mapped here.
     */
    private fun convertMessageType(type: Message.ConversationEntryMessageType): String =
        when(type) {
            Message.ConversationEntryMessageType.StaticContentMessage -> "StaticContentMessage"
            Message.ConversationEntryMessageType.ChoicesMessage -> "ChoicesMessage"
            Message.ConversationEntryMessageType.ChoicesResponseMessage -> "ChoicesResponseMessage"
            Message.ConversationEntryMessageType.FormMessage -> "FormMessage"
            Message.ConversationEntryMessageType.FormResponseMessage -> "FormResponseMessage"
            Message.ConversationEntryMessageType.StreamingToken -> "StreamingToken"
        }

    /**
     * Same scheme for reasons: AutomatedResponse and Consent are the only two strings written, and
     * editing a string changes future rows while rows already stored keep the old text.
     */
    private fun convertReason(reason: MessageReason): String =
        when(reason) {
            MessageReason.AutomatedResponse -> "AutomatedResponse"
            MessageReason.Consent -> "Consent"
        }

    companion object {
        // This DAO needs no type converters.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
