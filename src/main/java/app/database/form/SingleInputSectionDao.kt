/*
 * Saves form sections that hold a single input into the `DatabaseSingleInputSection` table through
 * Room. Insert and update adapters pair fixed SQL with bind methods that copy the entity into
 * numbered slots. The optional next-section id is bound as text or NULL, the optional submitForm
 * flag as 1, 0 or NULL, and the section type as its name. The suspend methods run these adapters
 * in a write transaction. Rows are keyed by `id`, and an id of 0 is replaced by NULL on insert.
 */
package app.database.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import app.database.form2.DatabaseSingleInputSection
import kotlin.reflect.KClass

/**
 * Implements the abstract SingleInputSectionDao over the given RoomDatabase.
 */
class SingleInputSectionDaoImpl(private val database: RoomDatabase) : SingleInputSectionDao() {

    private val __insertAdapterOfDatabaseSingleInputSection:
        EntityInsertAdapter<DatabaseSingleInputSection> =
        object : EntityInsertAdapter<DatabaseSingleInputSection>() {
            // nullif(?, 0) sends NULL for a zero id, so for an integer primary key SQLite assigns
            // one; OR IGNORE drops a row that breaks a constraint instead of throwing.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

            override fun bind(
                statement: SQLiteStatement,
                entity: DatabaseSingleInputSection,
            ) {
                statement.bindText(1, entity.parentEntryId)
                val _tmpNextSectionInputId: String? = entity.nextSectionInputId
                if (_tmpNextSectionInputId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpNextSectionInputId)
                }
                // SQLite has no boolean type, so the flag is stored as an integer: true gives 1
                // and false gives 0, while a null flag skips the let, stays null and is written as
                // SQL NULL.
                val _tmp: Int? = entity.submitForm?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp.toLong())
                }
                // sectionType is non-null, so it is always written as text with no NULL branch.
                statement.bindText(4, sectionTypeToString(entity.sectionType))
                statement.bindLong(5, entity.id)
            }
        }

    private val __deleteAdapterOfDatabaseSingleInputSection:
        EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection> =
            object : EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>() {
        override fun createQuery(): String =
            "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
            statement.bindLong(1, entity.id)
        }
    }

    private val __updateAdapterOfDatabaseSingleInputSection:
        EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection> =
            object : EntityDeleteOrUpdateAdapter<DatabaseSingleInputSection>() {
        // OR ABORT turns a constraint conflict into an exception and undoes this statement.
        override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DatabaseSingleInputSection) {
            statement.bindText(1, entity.parentEntryId)
            val _tmpNextSectionInputId: String? = entity.nextSectionInputId
            if (_tmpNextSectionInputId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpNextSectionInputId)
            }
            val _tmp: Int? = entity.submitForm?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmp.toLong())
            }
            statement.bindText(4, sectionTypeToString(entity.sectionType))
            // The same id fills the SET and WHERE slots, so the row keeps its key; for example, id
            // 7 gives SET `id` = 7 WHERE `id` = 7.
            statement.bindLong(5, entity.id)
            statement.bindLong(6, entity.id)
        }
    }

    /**
     * Runs on a writable connection inside a transaction and returns the id reported by the insert
     * adapter; insertAll does the same for a whole list in one transaction.
     */
    public override suspend fun insert(entity: DatabaseSingleInputSection): Long =
        performSuspending(database, false, true) {
                _connection ->
        __insertAdapterOfDatabaseSingleInputSection.insertAndReturnId(_connection, entity)
    }

    public override suspend fun insertAll(entities: List<DatabaseSingleInputSection>): List<Long> =
        performSuspending(database, false, true) {
                _connection ->
        __insertAdapterOfDatabaseSingleInputSection.insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Returns the number of rows the UPDATE changed, which is 0 when no row has this id.
     */
    public override suspend fun update(entity: DatabaseSingleInputSection): Int =
        performSuspending(database, false, true) {
                _connection ->
        __updateAdapterOfDatabaseSingleInputSection.handle(_connection, entity)
    }

    /**
     * Only one section type exists here, so every row stores "SingleInputSection"; a new constant
     * needs its own branch or this `when` will not compile.
     */
    private fun sectionTypeToString(kotlinValue: InputSection.SectionType): String =
        when (kotlinValue) {
            InputSection.SectionType.SingleInputSection -> "SingleInputSection"
        }

    companion object {
        // This DAO needs no type converters.
        fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
