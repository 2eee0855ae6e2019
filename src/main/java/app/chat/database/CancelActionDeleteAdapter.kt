/*
 * Deletes one DatabaseCancelAction row by messageId, the only payload field bind reads; Room takes
 * the SQL from createQuery and then calls bind to fill its single placeholder.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.model.CancelActionPayload

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "SELECT_STAR_IN_SIMPLE_QUERY")
internal class CancelActionDeleteAdapter : EntityDeleteOrUpdateAdapter<CancelActionPayload>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseCancelAction` WHERE `messageId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CancelActionPayload) {
    statement.bindText(1, entity.messageId)

  }
}
