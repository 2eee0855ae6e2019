/*
 * Writes CancelActionPayload rows through Room: each suspending method runs an adapter inside
 * performSuspending, and each adapter holds its SQL text and the order in which payload fields are
 * bound. Inserts return row IDs, one per payload for the list form, and the update returns the
 * number of rows it changed.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.model.CancelActionPayload
import kotlin.reflect.KClass

class CancelActionDao(private val __db: RoomDatabase) : BaseCancelActionDao<CancelActionPayload>() {

    private val insertAdapter: EntityInsertAdapter<CancelActionPayload> = CancelActionInsertAdapter()

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<CancelActionPayload> = CancelActionDeleteAdapter()

    private val updateAdapter: EntityDeleteOrUpdateAdapter<CancelActionPayload> = CancelActionUpdateAdapter()

    /**
     * The false and true arguments ask for a writable connection inside a transaction, so a failed
     * statement in the block rolls back the whole call.
     */
    override suspend fun insertAction(action: CancelActionPayload): Long =
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, action)
        }

    override suspend fun insertAllAction(actions: List<CancelActionPayload>): List<Long> =
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, actions)
        }

    override suspend fun updateAction(action: CancelActionPayload): Int =
        performSuspending(__db, false, true) { connection ->
            updateAdapter.handle(connection, action)
        }

    companion object {
        // This DAO needs no type converters.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
