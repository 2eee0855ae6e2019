/*
 * Stores DatabaseRoutingResult rows through Room, converting the two enum fields to text and
 * flattening the optional estimated-wait-time object into two nullable columns. The insert and
 * update adapters bind the same eight columns in the same order, and the update adds id as the
 * WHERE key. Each public method runs an adapter inside performSuspending on a writable
 * transactional connection, giving new row IDs for inserts and a changed-row count for updates.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.model.DatabaseRoutingResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import kotlin.reflect.KClass

class RoutingResultDao(private val __db: RoomDatabase) : BaseRoutingResultDao<DatabaseRoutingResult>() {

    private val insertAdapter: EntityInsertAdapter<DatabaseRoutingResult> =
        object : EntityInsertAdapter<DatabaseRoutingResult>() {
            // OR IGNORE drops a result that breaks a table constraint rather than failing the
            // call.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                // Columns 1 to 6 are bound with bindText and no null branch, so a routing result
                // always writes text to each of them.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.recordId)
                statement.bindText(3, convertFailureType(entity.failureType))
                statement.bindText(4, convertRoutingType(entity.routingType))
                statement.bindText(5, entity.failureReason)
                statement.bindText(6, entity.parentEntryId)
                // The wait-time object spans columns 7 and 8: for example isEWTRequested = true
                // with 90 seconds writes 1 and 90, while a missing object writes NULL to both.
                val estimatedWaitTime = entity.estimatedWaitTime
                if (estimatedWaitTime != null) {
                    // Booleans are stored as 1/0, null stays null.
                    val ewtRequested: Int? = estimatedWaitTime.isEWTRequested?.let { if (it) 1 else 0 }
                    if (ewtRequested == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, ewtRequested.toLong())
                    }
                    val waitSeconds: Int? = estimatedWaitTime.estimatedWaitTimeInSeconds
                    if (waitSeconds == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindLong(8, waitSeconds.toLong())
                    }
                } else {
                    // A null object and an object whose two fields are both null store the same
                    // pair of NULLs, so the table cannot tell them apart.
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
            }
        }

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult> = RoutingResultDeleteAdapter()

    /**
     * Same binding as the insert adapter plus the id as placeholder 9 for WHERE; edits to one
     * column list must be repeated in both.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<DatabaseRoutingResult> =
        object : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.recordId)
                statement.bindText(3, convertFailureType(entity.failureType))
                statement.bindText(4, convertRoutingType(entity.routingType))
                statement.bindText(5, entity.failureReason)
                statement.bindText(6, entity.parentEntryId)
                val estimatedWaitTime = entity.estimatedWaitTime
                if (estimatedWaitTime != null) {
                    // Booleans are stored as 1/0, null stays null.
                    val ewtRequested: Int? = estimatedWaitTime.isEWTRequested?.let { if (it) 1 else 0 }
                    if (ewtRequested == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, ewtRequested.toLong())
                    }
                    val waitSeconds: Int? = estimatedWaitTime.estimatedWaitTimeInSeconds
                    if (waitSeconds == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindLong(8, waitSeconds.toLong())
                    }
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
                // The WHERE key repeats the id written in SET, so the update never changes a row's
                // id and changes nothing when the id is unknown.
                statement.bindText(9, entity.id)
            }
        }

    override suspend fun insertEntry(routingResult: DatabaseRoutingResult): Long =
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, routingResult)
        }

    /**
     * The whole list is inserted in one transaction, returning one ID per routing result in input
     * order.
     */
    override suspend fun insertAllEntry(routingResults: List<DatabaseRoutingResult>): List<Long> =
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insertAndReturnIdsList(connection, routingResults)
        }

    /**
     * Returns the number of rows changed, 0 when no row has this id.
     */
    override suspend fun updateEntry(routingResult: DatabaseRoutingResult): Int =
        performSuspending(__db, false, true) { connection ->
            updateAdapter.handle(connection, routingResult)
        }

    /**
     * Writes each failure type as its own name, e.g. RoutingFailureType.SubmissionError becomes
     * the text SubmissionError; with no else branch, a new constant must be mapped here before the
     * code compiles.
     */
    private fun convertFailureType(type: RoutingFailureType): String =
        when(type) {
            RoutingFailureType.Cancelled -> "Cancelled"
            RoutingFailureType.RoutingError -> "RoutingError"
            RoutingFailureType.SubmissionError -> "SubmissionError"
            RoutingFailureType.None -> "None"
            RoutingFailureType.Unknown -> "Unknown"
        }

    /**
     * Routing types follow the same name-as-text scheme, so Unknown here and Unknown for the
     * failure type are the same string in different columns.
     */
    private fun convertRoutingType(type: RoutingType): String =
        when(type) {
            RoutingType.Conference -> "Conference"
            RoutingType.Initial -> "Initial"
            RoutingType.Transfer -> "Transfer"
            RoutingType.Unknown -> "Unknown"
        }

    companion object {
        // This DAO needs no type converters.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
