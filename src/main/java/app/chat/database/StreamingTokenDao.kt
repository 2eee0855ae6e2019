/*
 * Writes streaming token records into the DatabaseStreamingToken table; only insert, batch insert
 * and update are exposed, with no read queries. Each record becomes nine columns: the token type
 * as a fixed string, numeric fields as SQLite integers, and NULL wherever the text or the
 * validation result is absent. The update and delete adapters identify a row by
 * targetMessageIdentifier together with sequenceNumber. Every write runs through performSuspending
 * inside a transaction.
 */
package app.chat.database

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenType
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.streaming.StreamingTokenRecord
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

class StreamingTokenDao(
    private val database: RoomDatabase
) : StreamingTokenDaoBase() {

    private val insertAdapter = object : EntityInsertAdapter<StreamingTokenRecord>() {
        override fun createQuery(): String {
            // OR IGNORE skips a record that breaks a constraint, and Room then reports -1 as its
            // id.
            return "INSERT OR IGNORE INTO `DatabaseStreamingToken` (" +
                "`tokenType`,`sequenceNumber`,`timestamp`,`targetMessageIdentifier`,`batchNumber`,`turnId`,`text`,`valid`,`reason`) " +
                "VALUES (?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: StreamingTokenRecord) {
            // The token type is stored as the string from typeName, so stored rows depend on those
            // exact strings staying the same.
            statement.bindText(1, entity.tokenType.typeName())
            // sequenceNumber and batchNumber are widened with toLong because SQLite binds integers
            // as 64-bit values.
            statement.bindLong(2, entity.sequenceNumber.toLong())
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.targetMessageIdentifier)
            statement.bindLong(5, entity.batchNumber.toLong())
            statement.bindText(6, entity.turnId)
            val text = entity.text
            // A missing text is stored as NULL rather than an empty string, so the two cases stay
            // distinct.
            if (text == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, text)
            }

            val validationResult = entity.validationResult
            // With no validation result, both valid and reason are NULL, which keeps "not
            // validated" apart from valid = 0; a result {valid = false, reason = null} binds 0 and
            // NULL.
            if (validationResult == null) {
                statement.bindNull(8)
                statement.bindNull(9)
            } else {
                statement.bindLong(8, if (validationResult.valid) 1 else 0)
                val reason = validationResult.reason
                if (reason == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, reason)
                }
            }
        }
    }

    /**
     * Deletes by the pair targetMessageIdentifier and sequenceNumber, so one message can hold many
     * tokens with different sequence numbers.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<StreamingTokenRecord>() {
        override fun createQuery(): String {
            return "DELETE FROM `DatabaseStreamingToken` WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: StreamingTokenRecord) {
            statement.bindText(1, entity.targetMessageIdentifier)
            statement.bindLong(2, entity.sequenceNumber.toLong())
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<StreamingTokenRecord>() {
        override fun createQuery(): String {
            // Parameters 1 to 9 set every column, and 10 and 11 pick the row; both come from the
            // same record, so the key columns are rewritten with their current values.
            return "UPDATE OR ABORT `DatabaseStreamingToken` SET `tokenType` = ?,`sequenceNumber` = ?,`timestamp` = ?,`targetMessageIdentifier` = ?,`batchNumber` = ?,`turnId` = ?,`text` = ?,`valid` = ?,`reason` = ? WHERE `targetMessageIdentifier` = ? AND `sequenceNumber` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: StreamingTokenRecord) {
            statement.bindText(1, entity.tokenType.typeName())
            statement.bindLong(2, entity.sequenceNumber.toLong())
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.targetMessageIdentifier)
            statement.bindLong(5, entity.batchNumber.toLong())
            statement.bindText(6, entity.turnId)
            val text = entity.text
            if (text == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, text)
            }

            val validationResult = entity.validationResult
            if (validationResult == null) {
                statement.bindNull(8)
                statement.bindNull(9)
            } else {
                statement.bindLong(8, if (validationResult.valid) 1 else 0)
                val reason = validationResult.reason
                if (reason == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, reason)
                }
            }

            // The WHERE binds reuse the record's own key, so a record with no stored match changes
            // 0 rows.
            statement.bindText(10, entity.targetMessageIdentifier)
            statement.bindLong(11, entity.sequenceNumber.toLong())
        }
    }

    private suspend fun insertEntity(record: StreamingTokenRecord): Long {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insertAndReturnId(connection, record)
        }
    }

    private suspend fun insertEntities(records: List<StreamingTokenRecord>): List<Long> {
        // All records go in one transaction; an exception rolls back the batch, and the returned
        // ids follow input order, with -1 for ignored records.
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, records)
        }
    }

    /**
     * Returns the count of rows changed by the update.
     */
    private suspend fun updateEntity(record: StreamingTokenRecord): Int {
        return performSuspending(database, isReadOnly = false, inTransaction = true) { connection ->
            updateAdapter.handle(connection, record)
        }
    }

    override suspend fun insert(entity: StreamingTokenRecord): Long {
        return insertEntity(entity)
    }

    override suspend fun update(entity: StreamingTokenRecord): Int {
        return updateEntity(entity)
    }

    override suspend fun insertAll(streamingTokens: List<StreamingTokenRecord>): List<Long> {
        return insertEntities(streamingTokens)
    }

    /**
     * Maps each enum constant to a fixed string equal to its constant name. The when has no else
     * branch, so a new constant will not compile until it gets a string here.
     */
    private fun StreamingTokenType.typeName(): String {
        return when (this) {
            StreamingTokenType.StreamingTokenValidation -> "StreamingTokenValidation"
            StreamingTokenType.MessageStreamingToken -> "MessageStreamingToken"
        }
    }

    /**
     * The token type is turned into text by typeName, not by a Room converter, so the list is
     * empty.
     */
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
