/*
 * Stores date picker form inputs in the DatabaseDatePickerInput table, where rows are matched on
 * id together with parentSectionId. The init block builds three adapters once, and each pairs a
 * fixed SQL string with a bind method that fills its placeholders from one entity. insert, update
 * and insertAll run these adapters through b_2.f against the database passed to the constructor.
 * Each nullable text field and the nullable required flag takes one of two branches per
 * placeholder. inputType is written as the name of its constant.
 */
package app.database.form

import app.db.b_2
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import da.d_2
import s9.f_2
import s9.g_2
import s9.v_2
import app.database.form2.DatabaseInput.DatabaseDatePickerInput

/**
 * Updates and deletes match on both id and parentSectionId, so a write for one section never
 * touches an input with the same id in another section.
 */
public class DatePickerInputDao_Impl(
  __db: v_2,
) : DatePickerInputDao() {
  private val __db: v_2

  private val __insertionAdapterOfDatabaseDatePickerInput: g_2<DatabaseDatePickerInput>

  private val __deleteAdapterOfDatabaseDatePickerInput: f_2<DatabaseDatePickerInput>

  private val __updateAdapterOfDatabaseDatePickerInput: f_2<DatabaseDatePickerInput>
  init {
    this.__db = __db
    // INSERT OR IGNORE makes SQLite skip a row that would break a constraint, such as a key
    // already present, instead of failing; the existing row keeps its old values.
    this.__insertionAdapterOfDatabaseDatePickerInput = object : g_2<DatabaseDatePickerInput>() {
      protected override fun b(): String =
          "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list above, from 1 for parentSectionId to 10 for
      // inputType, so reordering the columns in the SQL needs the same reordering here.
      public override fun a(statement: d_2, entity: DatabaseDatePickerInput) {
        statement.j(1, entity.parentSectionId)
        statement.S(2, entity.id)
        statement.S(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.t(4)
        } else {
          statement.S(4, _tmpHintText)
        }
        // required is stored as an integer: true gives 1 and false gives 0. A null flag carries no
        // number, so position 5 takes the same two-branch path as the nullable text fields.
        val _tmpRequired: Int? = entity.required?.let { it -> if (it) 1 else 0 }
        if (_tmpRequired == null) {
          statement.t(5)
        } else {
          statement.j(5, _tmpRequired.toLong())
        }
        val _tmpDateFormat: String? = entity.dateFormat
        if (_tmpDateFormat == null) {
          statement.t(6)
        } else {
          statement.S(6, _tmpDateFormat)
        }
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.t(7)
        } else {
          statement.S(7, _tmpStartDate)
        }
        val _tmpMinimumDate: String? = entity.minimumDate
        if (_tmpMinimumDate == null) {
          statement.t(8)
        } else {
          statement.S(8, _tmpMinimumDate)
        }
        val _tmpMaximumDate: String? = entity.maximumDate
        if (_tmpMaximumDate == null) {
          statement.t(9)
        } else {
          statement.S(9, _tmpMaximumDate)
        }
        // inputType is not nullable, so column 10 always receives one of the four names from
        // inputTypeToString.
        statement.S(10, inputTypeToString(entity.inputType))
      }
    }
    // Matches on the same key pair as the update's WHERE clause, with id bound first and
    // parentSectionId second.
    this.__deleteAdapterOfDatabaseDatePickerInput = object : f_2<DatabaseDatePickerInput>() {
      protected override fun b(): String =
          "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?"

      public override fun a(statement: d_2, entity: DatabaseDatePickerInput) {
        statement.S(1, entity.id)
        statement.j(2, entity.parentSectionId)
      }
    }
    // UPDATE OR ABORT stops the statement on a constraint violation and undoes that statement's
    // changes. The row is found only by the id and parentSectionId the entity holds now.
    this.__updateAdapterOfDatabaseDatePickerInput = object : f_2<DatabaseDatePickerInput>() {
      protected override fun b(): String =
          "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?"

      public override fun a(statement: d_2, entity: DatabaseDatePickerInput) {
        statement.j(1, entity.parentSectionId)
        statement.S(2, entity.id)
        statement.S(3, entity.label)
        val _tmpHintText: String? = entity.hintText
        if (_tmpHintText == null) {
          statement.t(4)
        } else {
          statement.S(4, _tmpHintText)
        }
        val _tmpRequired: Int? = entity.required?.let { it -> if (it) 1 else 0 }
        if (_tmpRequired == null) {
          statement.t(5)
        } else {
          statement.j(5, _tmpRequired.toLong())
        }
        val _tmpDateFormat: String? = entity.dateFormat
        if (_tmpDateFormat == null) {
          statement.t(6)
        } else {
          statement.S(6, _tmpDateFormat)
        }
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.t(7)
        } else {
          statement.S(7, _tmpStartDate)
        }
        val _tmpMinimumDate: String? = entity.minimumDate
        if (_tmpMinimumDate == null) {
          statement.t(8)
        } else {
          statement.S(8, _tmpMinimumDate)
        }
        val _tmpMaximumDate: String? = entity.maximumDate
        if (_tmpMaximumDate == null) {
          statement.t(9)
        } else {
          statement.S(9, _tmpMaximumDate)
        }
        statement.S(10, inputTypeToString(entity.inputType))
        // Positions 11 and 12 fill the WHERE clause from the same entity that supplied positions 1
        // and 2, so the key columns are rewritten with equal values. An entity whose id was
        // changed finds no row under the new id and updates nothing.
        statement.S(11, entity.id)
        statement.j(12, entity.parentSectionId)
      }
    }
  }

  public suspend fun insertInput(value: DatabaseDatePickerInput): Long = b_2.f(__db, false, true) { _connection ->
    __insertionAdapterOfDatabaseDatePickerInput.e(_connection, value)
  }

  /**
   * The count starts at 0, adds what the update adapter's c call gives for this one value, and
   * that sum becomes the result.
   */
  public suspend fun updateInput(value: DatabaseDatePickerInput): Int = b_2.f(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseDatePickerInput.c(_connection, value)
    _result
  }

  /**
   * insert and update only delegate, so the named methods and the overrides share one path.
   */
  public override suspend fun insert(value: DatabaseDatePickerInput): Long = this.insertInput(value)

  public override suspend fun update(value: DatabaseDatePickerInput): Int = this.updateInput(value)

  /**
   * The whole list goes through a single b_2.f call with the same arguments as the single-row
   * methods, rather than one call per element.
   */
  public override suspend fun insertAll(value: List<DatabaseDatePickerInput>): List<Long> =
      b_2.f(__db, false, true) { _connection ->
    __insertionAdapterOfDatabaseDatePickerInput.f(_connection, value)
  }

  // Stored column value is the enum constant's name.
  private fun inputTypeToString(_value: Input.InputType): String = when (_value) {
    // The when has no else branch, so adding a constant to Input.InputType stops compilation here
    // until it gets a branch. Changing a string affects only rows written afterwards.
    Input.InputType.SelectInput -> "SelectInput"
    Input.InputType.OptionPickerInput -> "OptionPickerInput"
    Input.InputType.DatePickerInput -> "DatePickerInput"
    Input.InputType.TextInput -> "TextInput"
  }

  public companion object DatePickerInputDaoCompanion {
    /**
     * Returns an empty list typed for this entity without touching the database.
     */
    public fun empty(): List<DatabaseDatePickerInput> = emptyList()
  }
}
