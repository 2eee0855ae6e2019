/*
 * Persists session status change records in the DatabaseSessionStatusChanged table for
 * BaseEntityDao callers. The insert and update adapters share one ten-column mapping: they bind
 * the entity fields in column order, turn each SessionStatus into its stored name through
 * toStatusString, and convert the conversation UUID into bytes. The delete adapter matches rows by
 * id. Insert, batch insert and update each run inside performSuspending as a write transaction, so
 * an exception rolls back the whole call.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.model.DatabaseSessionStatusChanged
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.SessionStatus
import kotlin.reflect.KClass

class SessionStatusChangedDao(
    __db: RoomDatabase,
) : BaseEntityDao<DatabaseSessionStatusChanged>() {

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    // Stored column value of a session status
    private fun toStatusString(status: SessionStatus): String =
        when (status) {
            // The when covers every SessionStatus, so adding an enum constant stops this from
            // compiling until a stored name is chosen for it. Changing a name here changes what
            // new and updated rows store.
            SessionStatus.Active -> "Active"
            SessionStatus.Ended -> "Ended"
            SessionStatus.Waiting -> "Waiting"
            SessionStatus.New -> "New"
            SessionStatus.Consent -> "Consent"
            SessionStatus.Inactive -> "Inactive"
            SessionStatus.Error -> "Error"
            SessionStatus.Paused -> "Paused"
        }
    /**
     * Deletes by the text id column, the same key the update adapter matches on.
     */
    class SessionStatusChangedDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseSessionStatusChanged>() {
        protected override fun createQuery(): String = "DELETE FROM `DatabaseSessionStatusChanged` WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseSessionStatusChanged) {
            statement.bindText(1, entity.id)
        }
    }
    private val db: RoomDatabase = __db
    /**
     * INSERT OR IGNORE skips a record that conflicts with an existing row instead of raising an
     * error.
     */
    private val insertAdapter = object : EntityInsertAdapter<DatabaseSessionStatusChanged>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseSessionStatusChanged` (`id`,`sessionId`,`channelAddressIdentifier`,`conversationId`,`sessionStatus`,`sessionStartTime`,`sessionStatusPrev`,`sessionEndTime`,`sessionEndedByRole`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseSessionStatusChanged) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.sessionId)
            statement.bindText(3, entity.channelAddressIdentifier)
            // The conversation UUID is bound as bytes, the same form the conversation adapters
            // bind for identifier.
            statement.bindBlob(4, convertUUIDToByte(entity.conversationId))
            statement.bindText(5, this@SessionStatusChangedDao.toStatusString(entity.sessionStatus))
            statement.bindLong(6, entity.sessionStartTime)
            // The three optional fields bind NULL when absent. For example, a record with status
            // Ended, previous status Active and no end time binds Ended, Active and NULL into
            // parameters 5, 7 and 8.
            val _tmpsessionStatusPrev: SessionStatus? = entity.sessionStatusPrev
            if (_tmpsessionStatusPrev == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, this@SessionStatusChangedDao.toStatusString(_tmpsessionStatusPrev))
            }
            val _tmpsessionEndTime: Long? = entity.sessionEndTime
            if (_tmpsessionEndTime == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpsessionEndTime)
            }
            val _tmpsessionEndedByRole: String? = entity.sessionEndedByRole
            if (_tmpsessionEndedByRole == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpsessionEndedByRole)
            }
            statement.bindText(10, entity.parentEntryId)
        }
    }
    private val deleteAdapter = SessionStatusChangedDeleteAdapter()
    /**
     * Binds the same ten values as the insert adapter, then binds the id a second time for the
     * WHERE clause.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseSessionStatusChanged>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseSessionStatusChanged` SET `id` = ?,`sessionId` = ?,`channelAddressIdentifier` = ?,`conversationId` = ?,`sessionStatus` = ?,`sessionStartTime` = ?,`sessionStatusPrev` = ?,`sessionEndTime` = ?,`sessionEndedByRole` = ?,`parentEntryId` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: DatabaseSessionStatusChanged) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.sessionId)
            statement.bindText(3, entity.channelAddressIdentifier)
            statement.bindBlob(4, convertUUIDToByte(entity.conversationId))
            statement.bindText(5, this@SessionStatusChangedDao.toStatusString(entity.sessionStatus))
            statement.bindLong(6, entity.sessionStartTime)
            val _tmpsessionStatusPrev: SessionStatus? = entity.sessionStatusPrev
            if (_tmpsessionStatusPrev == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, this@SessionStatusChangedDao.toStatusString(_tmpsessionStatusPrev))
            }
            val _tmpsessionEndTime: Long? = entity.sessionEndTime
            if (_tmpsessionEndTime == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpsessionEndTime)
            }
            val _tmpsessionEndedByRole: String? = entity.sessionEndedByRole
            if (_tmpsessionEndedByRole == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpsessionEndedByRole)
            }
            statement.bindText(10, entity.parentEntryId)
            // Because parameter 1 is also the id, the key is rewritten to itself. An id not in the
            // table changes zero rows, and UPDATE OR ABORT raises an error on a constraint
            // violation.
            statement.bindText(11, entity.id)
        }
    }
    /**
     * Returns the row id that the insert adapter reports for the single record.
     */
    suspend fun insertEntity(entity: DatabaseSessionStatusChanged): Long =
        performSuspending(db, false, true) { _connection ->
            val _result: Long = insertAdapter.insertAndReturnId(_connection, entity)
            _result
        }

    public override suspend fun update(entity: DatabaseSessionStatusChanged): Int = updateEntity(entity)

    public override suspend fun insert(entity: DatabaseSessionStatusChanged): Long = insertEntity(entity)

    /**
     * One transaction covers every record, and the ids come back one per record in list order.
     */
    public override suspend fun insertAll(entities: List<DatabaseSessionStatusChanged>): List<Long> =
        performSuspending(db, false, true) { _connection ->
            val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection, entities)
            _result
        }

    /**
     * Returns the number of rows the update adapter reports as changed, which is zero when no row
     * has this id.
     */
    suspend fun updateEntity(entity: DatabaseSessionStatusChanged): Int =
        performSuspending(db, false, true) { _connection ->
            val _total: Int = updateAdapter.handle(_connection, entity)
            _total
        }
}
