/*
 * Room DAO for DatabaseRoutingWorkResult rows, where inserts skip conflicting rows, updates abort
 * on constraint conflicts and RoutingWorkType cases map to fixed names.
 */
package app.chat.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import app.database.model.DatabaseRoutingWorkResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

@Dao
internal abstract class RoutingWorkResultDao : RoutingResultBaseDao<DatabaseRoutingWorkResult>() {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override suspend fun insert(entity: DatabaseRoutingWorkResult): Long

    /**
     * Returns one row ID per entity in input order, with -1 for each entity that IGNORE skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override suspend fun insert(entities: List<DatabaseRoutingWorkResult>): List<Long>

    @Delete
    abstract override suspend fun delete(vararg entity: DatabaseRoutingWorkResult): Int

    /**
     * With ABORT, a constraint violation throws and undoes only this statement.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract override suspend fun update(entity: DatabaseRoutingWorkResult): Int

    /**
     * The when must cover every RoutingWorkType case, so a new case stops compilation until it
     * gets a name here.
     */
    private fun workTypeToString(workType: RoutingWorkType): String = when (workType) {
        RoutingWorkType.Assigned -> "Assigned"
        RoutingWorkType.Accepted -> "Accepted"
        RoutingWorkType.Closed -> "Closed"
        RoutingWorkType.Declined -> "Declined"
        RoutingWorkType.Cancelled -> "Cancelled"
        RoutingWorkType.TransferError -> "TransferError"
        RoutingWorkType.Transferred -> "Transferred"
        RoutingWorkType.Unknown -> "Unknown"
    }

    /**
     * Exposes the private mapping; for example, TransferError gives "TransferError".
     */
    fun workTypeName(workType: RoutingWorkType): String = workTypeToString(workType)

    companion object {
        fun empty(): List<DatabaseRoutingWorkResult> = emptyList()
    }
}
