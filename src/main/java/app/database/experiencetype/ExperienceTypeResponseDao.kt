/*
 * Writes DatabaseExperienceTypeResponse rows through Room. Insert, batch insert and update each
 * run inside a writable transaction via performSuspending, which hands the connection to a
 * statement adapter that binds the entity's four columns. The response type is stored as a fixed
 * text name and selectedValues as a JSON string, and the insert and update adapters bind them the
 * same way. The base-class insert and update delegate to insertEntity and updateEntity.
 */
package app.database.experiencetype

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import converters2.FormValuesConverter

class ExperienceTypeResponseDao(
    private val database: RoomDatabase,
) : ExperienceTypeResponseBase() {

    /**
     * OR IGNORE makes an insert that breaks a table constraint get skipped rather than raise an
     * error inside the transaction.
     */
    private val insertAdapter = object : EntityInsertAdapter<DatabaseExperienceTypeResponse>() {
        override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
            bindInsert(statement, entity)
        }

        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `DatabaseExperienceTypeResponse` (`id`,`parentEntryId`,`responseType`,`selectedValues`) VALUES (?,?,?,?)"

        private fun bindInsert(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
            // Indexes 1 to 4 follow the column order written in createQuery, so changing one means
            // changing the other.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.parentEntryId)
            statement.bindText(3, mapResponseType(entity.responseType))
            statement.bindText(4, FormValuesConverter.toJsonString(entity.selectedValues))
        }
    }

    private val deleteAdapter = ExperienceTypeResponseDeleter()
    /**
     * Rewrites every column of the row matched by id, and OR ABORT makes a constraint violation
     * fail the statement. handle returns how many rows changed, so 0 means no row had that id.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeResponse>() {
        override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
            bindUpdate(statement, entity)
        }

        override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseExperienceTypeResponse` SET `id` = ?,`parentEntryId` = ?,`responseType` = ?,`selectedValues` = ? WHERE `id` = ?"

        private fun bindUpdate(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.parentEntryId)
            statement.bindText(3, mapResponseType(entity.responseType))
            statement.bindText(4, FormValuesConverter.toJsonString(entity.selectedValues))
            // The fifth placeholder is the WHERE id, bound to the same value as the SET id, so an
            // update never moves a row to a new id.
            statement.bindText(5, entity.id)
        }
    }

    /**
     * The when has no else, so a new response type constant will not compile until it gets a
     * branch here. The stored text equals the constant's name.
     */
    private fun mapResponseType(type: ExperienceTypeChoicesResponse.ExperienceTypeResponseType): String =
        when (type) {
            ExperienceTypeChoicesResponse.ExperienceTypeResponseType.ExperienceTypeChoicesResponseSelection -> "ExperienceTypeChoicesResponseSelection"
        }

    /**
     * The false and true arguments ask for a writable connection with the block run inside a
     * transaction.
     */
    suspend fun insertEntity(entity: DatabaseExperienceTypeResponse): Long = performSuspending(database, false, true) { connection ->
        insertAdapter.insertAndReturnId(connection, entity)
    }

    suspend fun updateEntity(entity: DatabaseExperienceTypeResponse): Int = performSuspending(database, false, true) { connection ->
        updateAdapter.handle(connection, entity)
    }

    override suspend fun insert(entity: DatabaseExperienceTypeResponse): Long = insertEntity(entity)

    override suspend fun update(entity: DatabaseExperienceTypeResponse): Int = updateEntity(entity)

    /**
     * All entities are inserted in one transaction, and the returned ids follow the order of the
     * input list.
     */
    override suspend fun insertResponses(entities: List<DatabaseExperienceTypeResponse>): List<Long> =
        performSuspending(database, false, true) { connection -> insertAdapter.insertAndReturnIdsList(connection, entities) }

    companion object {
        fun emptyList(): List<DatabaseExperienceTypeResponse> = kotlin.collections.emptyList()
    }

    /**
     * Matches rows by id alone, so no other field of the entity is read.
     */
    class ExperienceTypeResponseDeleter internal constructor() : EntityDeleteOrUpdateAdapter<DatabaseExperienceTypeResponse>() {
        override fun bind(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
            bindDelete(statement, entity)
        }

        override fun createQuery(): String =
            "DELETE FROM `DatabaseExperienceTypeResponse` WHERE `id` = ?"

        private fun bindDelete(statement: SQLiteStatement, entity: DatabaseExperienceTypeResponse) {
            statement.bindText(1, entity.id)
        }
    }
}
