/*
 * Stores links between a choice list and a conversation through Room. Each public suspend call
 * opens a writable, transactional connection with performSuspending and passes it to a private
 * helper. That helper hands the entity to the insert or update adapter, which supplies the SQL and
 * binds the entity's fields. A third adapter holds the matching DELETE. Each adapter binds the
 * conversation UUID as a byte blob.
 */
package app.database.crossref

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending

class ChoiceListCrossRefDaoImpl(
  private val database: RoomDatabase
) : ChoiceListCrossRefDao() {

  private val insertAdapter = ChoiceListCrossRefInsertAdapter()
  private val updateAdapter = ChoiceListCrossRefUpdateAdapter()
  private val deleteAdapter = ChoiceListCrossRefDeleteAdapter()

  override suspend fun insert(entity: DatabaseChoiceListCrossRef): Long = insertCrossRef(entity)

  override suspend fun update(entity: DatabaseChoiceListCrossRef): Int = updateCrossRef(entity)

  // Writable connection (not read-only), run inside a transaction.
  override suspend fun insertAll(entities: List<DatabaseChoiceListCrossRef>): List<Long> =
      performSuspending(database, false, true) { connection ->
          insertAllInternal(connection, entities)
      }

  /**
   * Uses the same connection flags as insertAll. Because the insert is OR IGNORE, a link whose
   * choiceListId and conversationId are already stored leaves that row, name included, unchanged.
   */
  suspend fun insertCrossRef(crossRef: DatabaseChoiceListCrossRef): Long =
      performSuspending(database, false, true) { connection ->
          insertAndReturnId(connection, crossRef)
      }

  /**
   * Returns the row count the update adapter reports, which is zero when no row has this entity's
   * key pair.
   */
  suspend fun updateCrossRef(crossRef: DatabaseChoiceListCrossRef): Int =
      performSuspending(database, false, true) { connection ->
          updateInternal(connection, crossRef)
      }

  /**
   * Ids come back in item order. Since this runs inside insertAll's transaction, a row that throws
   * rolls back the whole batch.
   */
  private fun insertAllInternal(connection: SQLiteConnection,
      items: List<DatabaseChoiceListCrossRef>): List<Long> = insertAdapter.insertAndReturnIdsList(connection, items)

  private fun insertAndReturnId(connection: SQLiteConnection, item: DatabaseChoiceListCrossRef): Long =
      insertAdapter.insertAndReturnId(connection, item)

  private fun updateInternal(connection: SQLiteConnection, item: DatabaseChoiceListCrossRef): Int =
      updateAdapter.handle(connection, item)

  private class ChoiceListCrossRefInsertAdapter : EntityInsertAdapter<DatabaseChoiceListCrossRef>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseChoiceListCrossRef` (`name`,`choiceListId`,`conversationId`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        bindValues(statement, entity)
    }

    private fun bindValues(statement: SQLiteStatement, item: DatabaseChoiceListCrossRef) {
      // Indices are 1-based and must follow the column order named in createQuery.
      statement.bindText(1, item.name)
      statement.bindText(2, item.choiceListId)
      statement.bindBlob(3, convertUUIDToByte(item.conversationId))
    }
  }

  private class ChoiceListCrossRefUpdateAdapter : EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
    /**
     * The key columns are set to the same values they are matched on, so only name can actually
     * change. An entity with an unknown key pair updates nothing.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseChoiceListCrossRef` SET `name` = ?,`choiceListId` = ?,`conversationId` = ? WHERE `choiceListId` = ? AND `conversationId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        bindValues(statement, entity)
    }

    private fun bindValues(statement: SQLiteStatement, item: DatabaseChoiceListCrossRef) {
      statement.bindText(1, item.name)
      statement.bindText(2, item.choiceListId)
      statement.bindBlob(3, convertUUIDToByte(item.conversationId))
      // Positions 4 and 5 repeat the key for the WHERE clause. They are encoded as on insert so
      // the blob comparison matches.
      statement.bindText(4, item.choiceListId)
      statement.bindBlob(5, convertUUIDToByte(item.conversationId))
    }
  }

  private class ChoiceListCrossRefDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseChoiceListCrossRef>() {
    /**
     * Matches by the composite key alone, so name plays no part.
     */
    override fun createQuery(): String =
        "DELETE FROM `DatabaseChoiceListCrossRef` WHERE `choiceListId` = ? AND `conversationId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseChoiceListCrossRef) {
        bindValues(statement, entity)
    }

    private fun bindValues(statement: SQLiteStatement, item: DatabaseChoiceListCrossRef) {
      statement.bindText(1, item.choiceListId)
      statement.bindBlob(2, convertUUIDToByte(item.conversationId))
    }
  }

  companion object {
    /**
     * Empty because the UUID is converted inline with convertUUIDToByte rather than through a type
     * converter.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
