/*
 * Stores the values entered into form inputs in the `DatabaseInputValue` table through Room. An
 * insert adapter and an update adapter each pair fixed SQL with a bind method that writes entity
 * fields into numbered slots. The input-value type and the optional value type are converted to
 * text, and each null optional field is bound as SQL NULL. The suspend methods run these adapters
 * on a writable connection inside a transaction. Rows are keyed by a numeric `id`, and an id of 0
 * is turned into NULL on insert.
 */
package app.database.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import app.database.form2.DatabaseInputValue
import kotlin.reflect.KClass

/**
 * Implements the abstract InputValueDao over the given RoomDatabase.
 */
class InputValueDaoImpl(private val database: RoomDatabase) : InputValueDao() {

    private val __insertAdapterOfDatabaseInputValue:
        EntityInsertAdapter<DatabaseInputValue> =
        object : EntityInsertAdapter<DatabaseInputValue>() {
            // nullif(?, 0) turns a bound id of 0 into NULL, so for an integer primary key SQLite
            // picks a fresh rowid, while a non-zero id is inserted as given; OR IGNORE drops a row
            // that breaks a constraint instead of throwing.
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

            override fun bind(statement: SQLiteStatement, entity: DatabaseInputValue) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, inputValueTypeToString(entity.inputValueType))
                statement.bindText(3, entity.inputValueId)
                // Label, value type and value are optional: each null is bound as SQL NULL, and
                // any other value is bound as text.
                val _tmpInputValueLabel: String? = entity.inputValueLabel
                if (_tmpInputValueLabel == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpInputValueLabel)
                }
                // The value type passes through valueTypeToString only when present, so a null
                // type never reaches that `when`.
                val _tmpValueType: Value.ValueType? = entity.valueType
                if (_tmpValueType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, valueTypeToString(_tmpValueType))
                }
                val _tmpValue: String? = entity.value
                if (_tmpValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpValue)
                }
                // The id is bound unchanged; the nullif in the SQL, not this code, decides whether
                // 0 becomes NULL.
                statement.bindLong(7, entity.id)
            }
        }

    private val __deleteAdapterOfDatabaseInputValue:
        EntityDeleteOrUpdateAdapter<DatabaseInputValue> =
        object : EntityDeleteOrUpdateAdapter<DatabaseInputValue>() {
            override fun createQuery(): String =
                "DELETE FROM `DatabaseInputValue` WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: DatabaseInputValue) {
                statement.bindLong(1, entity.id)
            }
        }

    private val __updateAdapterOfDatabaseInputValue:
        EntityDeleteOrUpdateAdapter<DatabaseInputValue> =
        object : EntityDeleteOrUpdateAdapter<DatabaseInputValue>() {
            // OR ABORT makes a constraint conflict throw and roll back this statement instead of
            // overwriting other data.
            override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: DatabaseInputValue) {
                statement.bindText(1, entity.parentEntryId)
                statement.bindText(2, inputValueTypeToString(entity.inputValueType))
                statement.bindText(3, entity.inputValueId)
                val _tmpInputValueLabel: String? = entity.inputValueLabel
                if (_tmpInputValueLabel == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpInputValueLabel)
                }
                val _tmpValueType: Value.ValueType? = entity.valueType
                if (_tmpValueType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, valueTypeToString(_tmpValueType))
                }
                val _tmpValue: String? = entity.value
                if (_tmpValue == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpValue)
                }
                // Slots 7 and 8 get the same id, so the row is located by its id and keeps it; for
                // example, id 42 gives SET `id` = 42 WHERE `id` = 42.
                statement.bindLong(7, entity.id)
                statement.bindLong(8, entity.id)
            }
        }

    /**
     * Runs on a writable connection inside a transaction and returns the id that the insert
     * adapter reports after the INSERT.
     */
    public override suspend fun insert(entity: DatabaseInputValue): Long =
        performSuspending(database, false, true) {
                _connection ->
            __insertAdapterOfDatabaseInputValue.insertAndReturnId(_connection, entity)
        }

    /**
     * All entities are inserted in one transaction, and the returned list holds one id per entity
     * in input order.
     */
    public override suspend fun insertAll(entities: List<DatabaseInputValue>): List<Long> =
        performSuspending(database, false, true) {
                _connection ->
            __insertAdapterOfDatabaseInputValue.insertAndReturnIdsList(_connection, entities)
        }

    /**
     * Returns how many rows the UPDATE changed; 0 means no row had this id.
     */
    public override suspend fun update(entity: DatabaseInputValue): Int =
        performSuspending(database, false, true) {
                _connection ->
            __updateAdapterOfDatabaseInputValue.handle(_connection, entity)
        }

    /**
     * The stored text is the constant's name, for example SelectedOptionsInputValue gives
     * "SelectedOptionsInputValue"; adding a constant requires a branch here.
     */
    private fun inputValueTypeToString(kotlinValue: InputValue.InputValueType): String =
        when (kotlinValue) {
            InputValue.InputValueType.SingleInputValue -> "SingleInputValue"
            InputValue.InputValueType.SelectedOptionsInputValue -> "SelectedOptionsInputValue"
        }

    /**
     * Each of the seven value types maps to its own name, for example DateTimeValue gives
     * "DateTimeValue", and that text is what lands in the `valueType` column.
     */
    private fun valueTypeToString(kotlinValue: Value.ValueType): String =
        when (kotlinValue) {
            Value.ValueType.TextValue -> "TextValue"
            Value.ValueType.IntegerValue -> "IntegerValue"
            Value.ValueType.DoubleValue -> "DoubleValue"
            Value.ValueType.UrlValue -> "UrlValue"
            Value.ValueType.DateValue -> "DateValue"
            Value.ValueType.DateTimeValue -> "DateTimeValue"
            Value.ValueType.StructuredValue -> "StructuredValue"
        }

    companion object {
        // This DAO needs no type converters.
        fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
