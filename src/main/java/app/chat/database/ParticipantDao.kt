/*
 * Stores ConversationEntrySender rows in the DatabaseParticipant table by implementing
 * BaseEntityDao's insert and update operations through the participant adapters. Each write runs
 * inside performSuspending as a non-read-only transaction on the RoomDatabase, so the caller
 * suspends until the statement finishes.
 */
package app.chat.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.ConversationEntrySender
import kotlin.reflect.KClass

class ParticipantDao(
    __db: RoomDatabase,
) : BaseEntityDao<ConversationEntrySender>() {

    companion object {
        /**
         * No type converters are needed, since every participant column is bound as text or a
         * long.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    private val db: RoomDatabase = __db
    private val insertAdapter = ParticipantInsertAdapter()
    private val deleteAdapter = ParticipantDeleteAdapter()
    private val updateAdapter = ParticipantUpdateAdapter()
    suspend fun insertEntity(entity: ConversationEntrySender): Long =
        performSuspending(db, false, true) { _connection ->
            val _result: Long = insertAdapter.insertAndReturnId(_connection, entity)
            _result
        }

    public override suspend fun update(entity: ConversationEntrySender): Int = updateEntity(entity)

    public override suspend fun insert(entity: ConversationEntrySender): Long = insertEntity(entity)

    /**
     * All entities are inserted in one transaction, and one id is returned per entity in list
     * order; an exception partway through rolls back the earlier inserts.
     */
    public override suspend fun insertAll(entities: List<ConversationEntrySender>): List<Long> =
        performSuspending(db, false, true) { _connection ->
            val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection, entities)
            _result
        }

    suspend fun updateEntity(entity: ConversationEntrySender): Int =
        performSuspending(db, false, true) { _connection ->
            val _total: Int = updateAdapter.handle(_connection, entity)
            _total
        }
}
