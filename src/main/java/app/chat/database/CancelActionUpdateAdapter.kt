/*
 * Rewrites every column of a cancel action row, finding the row by messageId.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.model.CancelActionPayload

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "SELECT_STAR_IN_SIMPLE_QUERY")
internal class CancelActionUpdateAdapter : EntityDeleteOrUpdateAdapter<CancelActionPayload>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `DatabaseCancelAction` SET `messageId` = ?,`inReplyToMessageId` = ?,`sequenceId` = ?,`timestamp` = ? WHERE `messageId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CancelActionPayload) {
    statement.bindText(1, entity.messageId)

    statement.bindText(2, entity.inReplyToMessageId)

    statement.bindLong(3, entity.sequenceId)

    statement.bindLong(4, entity.timestamp)

    // Placeholder 5 is the WHERE key and takes the same messageId as the SET clause, so this
    // statement can change the other columns but never moves a row to a new messageId.
    statement.bindText(5, entity.messageId)

  }
}
