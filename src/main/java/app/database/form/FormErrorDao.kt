/*
 * Persists form error records for conversation entries into the `DatabaseFormError` table through
 * Room. Each adapter object pairs a fixed SQL statement with a bind method that copies entity
 * fields into its `?` slots. The public suspend methods run those adapters inside a write
 * transaction via performSuspending. The error type is stored as text through errorTypeToString,
 * and a null error code becomes SQL NULL. Rows are matched by `parentEntryId`, not by a generated
 * numeric id.
 */
package app.database.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import kotlin.reflect.KClass
import app.database.result.FormErrorEntity

/**
 * Implements the abstract FormErrorDao; the RoomDatabase passed in supplies the connection every
 * method runs on.
 */
class FormErrorDaoImpl(private val database: RoomDatabase) : FormErrorDao() {

    private val __insertAdapterOfFormErrorEntity: EntityInsertAdapter<FormErrorEntity> =
        object : EntityInsertAdapter<FormErrorEntity>() {
            // OR IGNORE means a row that breaks a table constraint is skipped instead of raising
            // an error.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)"

            // Slots are 1-based and follow the column order in the INSERT text; reordering one
            // without the other shifts values into the wrong columns.
            override fun bind(statement: SQLiteStatement, entity: FormErrorEntity) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, errorTypeToString(entity.errorType))
                statement.bindText(3, entity.errorMessage)
                val _tmpErrorCode: String? = entity.errorCode
                if (_tmpErrorCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpErrorCode)
                }
            }
        }

    private val __deleteAdapterOfFormErrorEntity: EntityDeleteOrUpdateAdapter<FormErrorEntity> =
            object : EntityDeleteOrUpdateAdapter<FormErrorEntity>() {
        override fun createQuery(): String =
            "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?"

        override fun bind(statement: SQLiteStatement, entity: FormErrorEntity) {
            statement.bindText(1, entity.parentEntryId)
        }
    }

    private val __updateAdapterOfFormErrorEntity: EntityDeleteOrUpdateAdapter<FormErrorEntity> =
            object : EntityDeleteOrUpdateAdapter<FormErrorEntity>() {
        // The WHERE clause matches on `parentEntryId` alone, so every row sharing that id is
        // overwritten with this entity's values; OR ABORT makes a constraint conflict throw and
        // undo the statement.
        override fun createQuery(): String =
            "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?"

        override fun bind(statement: SQLiteStatement, entity: FormErrorEntity) {
            statement.bindText(1, entity.parentEntryId)
            statement.bindText(2, errorTypeToString(entity.errorType))
            statement.bindText(3, entity.errorMessage)
            val _tmpErrorCode: String? = entity.errorCode
            if (_tmpErrorCode == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpErrorCode)
            }
            // Slot 5 feeds the WHERE clause, and because slot 1 gets the same value the key column
            // keeps its value.
            statement.bindText(5, entity.parentEntryId)
        }
    }

    /**
     * The `false, true` arguments ask for a writable connection inside a transaction; insertAll
     * does the same for its whole list, so the batch commits or fails together.
     */
    public override suspend fun insert(entity: FormErrorEntity): Long = performSuspending(database, false,
          true) { _connection ->
        __insertAdapterOfFormErrorEntity.insertAndReturnId(_connection, entity)
    }

    public override suspend fun insertAll(entities: List<FormErrorEntity>): List<Long> =
        performSuspending(database, false, true) { _connection ->
        __insertAdapterOfFormErrorEntity.insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Returns the count of rows the UPDATE changed, which is 0 when no row has this
     * `parentEntryId`.
     */
    public override suspend fun update(entity: FormErrorEntity): Int = performSuspending(database, false,
          true) { _connection ->
        __updateAdapterOfFormErrorEntity.handle(_connection, entity)
    }

    /**
     * The stored text equals the constant's name, for example FormRequestExpired gives
     * "FormRequestExpired"; a new constant needs its own branch or this `when` will not compile.
     */
    private fun errorTypeToString(kotlinValue: FormError.ErrorType): String =
        when (kotlinValue) {
            FormError.ErrorType.InvalidFormResponse -> "InvalidFormResponse"
            FormError.ErrorType.FormRequestExpired -> "FormRequestExpired"
            FormError.ErrorType.ApiResultErrorCode -> "ApiResultErrorCode"
            FormError.ErrorType.InternalServerError -> "InternalServerError"
        }

    companion object {
        // This DAO needs no type converters.
        fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
