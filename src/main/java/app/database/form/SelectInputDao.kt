/*
 * Stores select form inputs in the DatabaseSelectInput table, where rows are matched on the pair
 * of id and parentSectionId. The init block builds Room adapters once, pairing fixed INSERT,
 * DELETE and UPDATE SQL with bind methods that map entity fields to numbered placeholders. insert,
 * update and insertAll each run one adapter through performSuspending on a writable connection
 * inside a transaction. Booleans become 0 or 1, and nullable fields become SQL NULL.
 */
package app.database.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import app.database.form2.DatabaseInput.DatabaseSelectInput

public class SelectInputDao_Impl(
  __db: RoomDatabase,
) : SelectInputDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDatabaseSelectInput: EntityInsertAdapter<DatabaseSelectInput>

  private val __deleteAdapterOfDatabaseSelectInput: EntityDeleteOrUpdateAdapter<DatabaseSelectInput>

  private val __updateAdapterOfDatabaseSelectInput: EntityDeleteOrUpdateAdapter<DatabaseSelectInput>
  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row that would break a constraint, such as a repeated key, and
    // keeps the stored row; Room then reports -1 for it.
    this.__insertionAdapterOfDatabaseSelectInput = object : EntityInsertAdapter<DatabaseSelectInput>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseSelectInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType`) VALUES (?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        // A nullable required flag maps true to 1 and false to 0. A null flag stores NULL, which
        // stays distinct from false.
        val _tmpRequired: Int? = entity.required?.let { it -> if (it) 1 else 0 }
        if (_tmpRequired == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpRequired.toLong())
        }
        // multipleSelection is not nullable, so column 6 always holds 0 or 1 and never NULL.
        val _tmp: Int = if (entity.multipleSelection) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // selectedOptionIndex is widened to Long, so index 2 is stored as 2. A null index stores
        // NULL, which keeps "nothing selected" apart from index 0.
        val _tmpSelectedOptionIndex: Int? = entity.selectedOptionIndex
        if (_tmpSelectedOptionIndex == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSelectedOptionIndex.toLong())
        }
        // Column 8 gets one of the four constant names from inputTypeToString.
        statement.bindText(8, inputTypeToString(entity.inputType))
      }
    }
    // Matches on the same key pair as the update's WHERE clause, with id first and parentSectionId
    // second.
    this.__deleteAdapterOfDatabaseSelectInput = object : EntityDeleteOrUpdateAdapter<DatabaseSelectInput>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseSelectInput` WHERE `id` = ? AND `parentSectionId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
      }
    }
    // UPDATE OR ABORT ends the statement on a constraint violation and undoes its changes, and the
    // transaction opened by performSuspending then sees the exception.
    this.__updateAdapterOfDatabaseSelectInput = object : EntityDeleteOrUpdateAdapter<DatabaseSelectInput>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseSelectInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`multipleSelection` = ?,`selectedOptionIndex` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseSelectInput) {
        statement.bindLong(1, entity.parentSectionId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHintText)
        }
        val _tmpRequired: Int? = entity.required?.let { it -> if (it) 1 else 0 }
        if (_tmpRequired == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpRequired.toLong())
        }
        val _tmp: Int = if (entity.multipleSelection) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpSelectedOptionIndex: Int? = entity.selectedOptionIndex
        if (_tmpSelectedOptionIndex == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSelectedOptionIndex.toLong())
        }
        statement.bindText(8, inputTypeToString(entity.inputType))
        // Positions 9 and 10 fill the WHERE clause from the same entity as positions 1 and 2.
        // Changing an input's id or parentSectionId and calling update therefore matches no row
        // and changes nothing.
        statement.bindText(9, entity.id)
        statement.bindLong(10, entity.parentSectionId)
      }
    }
  }

  /**
   * Returns the new row id from insertAndReturnId, or -1 when the insert was ignored.
   */
  public suspend fun insertSelect(value: DatabaseSelectInput): Long = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfDatabaseSelectInput.insertAndReturnId(_connection, value)
  }

  /**
   * handle gives the number of rows changed, so callers can read 0 as "no row with this id and
   * section".
   */
  public suspend fun updateSelect(value: DatabaseSelectInput): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseSelectInput.handle(_connection, value)
    _result
  }

  public override suspend fun insert(value: DatabaseSelectInput): Long = this.insertSelect(value)

  public override suspend fun update(value: DatabaseSelectInput): Int = this.updateSelect(value)

  /**
   * The whole list is inserted in one transaction, so an exception rolls back every row inserted
   * before it in the list.
   */
  public override suspend fun insertAll(value: List<DatabaseSelectInput>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfDatabaseSelectInput.insertAndReturnIdsList(_connection, value)
  }

  // Stored column value is the enum constant's name.
  private fun inputTypeToString(_value: Input.InputType): String = when (_value) {
    // The when has no else, so each constant of Input.InputType must have a branch. A changed
    // string applies only to rows written after the change.
    Input.InputType.SelectInput -> "SelectInput"
    Input.InputType.OptionPickerInput -> "OptionPickerInput"
    Input.InputType.DatePickerInput -> "DatePickerInput"
    Input.InputType.TextInput -> "TextInput"
  }

  public companion object SelectInputDaoCompanion {
    /**
     * Returns an empty list typed for DatabaseSelectInput without querying the table.
     */
    public fun empty(): List<DatabaseSelectInput> = emptyList()
  }
}
