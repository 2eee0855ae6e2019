/*
 * Stores form responses in the DatabaseFormResponse table, keyed by parentEntryId, which is the
 * only column the update and delete statements match on. The init block builds Room insertion and
 * delete-or-update adapters once, each with fixed SQL and a bind method. insert, update and
 * insertAll each run an adapter through performSuspending on a writable connection inside a
 * transaction. The result type is saved as its constant's name, and the input values are saved as
 * the string FormValuesConverter produces; a null for either is written as SQL NULL.
 */
package app.database.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.result.FormResponse
import converters2.FormValuesConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

public class FormResponseDao_Impl(
  __db: RoomDatabase,
) : FormResponseDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDatabaseFormResponse: EntityInsertAdapter<FormResponse>

  private val __deleteAdapterOfDatabaseFormResponse: EntityDeleteOrUpdateAdapter<FormResponse>

  private val __updateAdapterOfDatabaseFormResponse: EntityDeleteOrUpdateAdapter<FormResponse>
  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row that would break a constraint, for example an existing
    // parentEntryId under a unique key, and leaves the stored row as it was.
    this.__insertionAdapterOfDatabaseFormResponse = object : EntityInsertAdapter<FormResponse>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`,`inputValues`) VALUES (?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: FormResponse) {
        statement.bindText(1, entity.parentEntryId)
        // A response may lack a result type; that case stores NULL, while every other case stores
        // one of the three names from resultTypeToString.
        val _tmpResultType: FormResult.FormResultType? = entity.resultType
        if (_tmpResultType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, resultTypeToString(_tmpResultType))
        }
        val _tmpFormTitle: String? = entity.formTitle
        if (_tmpFormTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFormTitle)
        }
        // inputValues reaches the table only as the converter's string. If the converter returns
        // null, column 4 is NULL rather than an empty text.
        val _tmp: String? = FormValuesConverter.toJsonString(entity.inputValues)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
      }
    }
    // Deletes by parentEntryId alone, so it removes every row that carries that id.
    this.__deleteAdapterOfDatabaseFormResponse = object : EntityDeleteOrUpdateAdapter<FormResponse>() {
      protected override fun createQuery(): String = "DELETE FROM `DatabaseFormResponse` WHERE `parentEntryId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: FormResponse) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseFormResponse = object : EntityDeleteOrUpdateAdapter<FormResponse>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseFormResponse` SET `parentEntryId` = ?,`resultType` = ?,`formTitle` = ?,`inputValues` = ? WHERE `parentEntryId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: FormResponse) {
        statement.bindText(1, entity.parentEntryId)
        val _tmpResultType: FormResult.FormResultType? = entity.resultType
        if (_tmpResultType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, resultTypeToString(_tmpResultType))
        }
        val _tmpFormTitle: String? = entity.formTitle
        if (_tmpFormTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFormTitle)
        }
        val _tmp: String? = FormValuesConverter.toJsonString(entity.inputValues)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        // Position 5 repeats parentEntryId for the WHERE clause, so an update cannot change the
        // key: an entity with a new parentEntryId matches no row.
        statement.bindText(5, entity.parentEntryId)
      }
    }
  }

  /**
   * The arguments false and true ask Room for a writable connection inside a transaction.
   * insertAndReturnId yields the new row id, or -1 when OR IGNORE dropped the row.
   */
  public suspend fun insertResponse(value: FormResponse): Long = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfDatabaseFormResponse.insertAndReturnId(_connection, value)
  }

  public override suspend fun insert(value: FormResponse): Long = this.insertResponse(value)

  /**
   * handle returns how many rows the UPDATE changed, so the result is 0 when no row has this
   * parentEntryId.
   */
  public suspend fun updateResponse(value: FormResponse): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseFormResponse.handle(_connection, value)
    _result
  }

  public override suspend fun update(value: FormResponse): Int = this.updateResponse(value)

  /**
   * All rows share one transaction, so an exception on any row rolls back the rows inserted before
   * it. Ignored rows do not throw and appear as -1 in the returned list.
   */
  public override suspend fun insertAll(value: List<FormResponse>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfDatabaseFormResponse.insertAndReturnIdsList(_connection, value)
  }

  // Stored column value is the enum constant's name.
  private fun resultTypeToString(_value: FormResult.FormResultType): String = when (_value) {
    // The when is exhaustive with no else, so a new FormResultType constant needs a branch here
    // before the code compiles.
    FormResult.FormResultType.FormRecordsResult -> "FormRecordsResult"
    FormResult.FormResultType.FormErrorResult -> "FormErrorResult"
    FormResult.FormResultType.FormInputsResponse -> "FormInputsResponse"
  }

  public companion object FormResponseDaoCompanion {
    public fun empty(): List<FormResponse> = emptyList()
  }
}
