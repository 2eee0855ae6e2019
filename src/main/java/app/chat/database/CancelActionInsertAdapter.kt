/*
 * Builds the insert for a cancel action, binding messageId, inReplyToMessageId, sequenceId and
 * timestamp to placeholders 1 to 4 in the order of the column list.
 */
package app.chat.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.database.model.CancelActionPayload

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "SELECT_STAR_IN_SIMPLE_QUERY")
internal class CancelActionInsertAdapter : EntityInsertAdapter<CancelActionPayload>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseCancelAction` (`messageId`,`inReplyToMessageId`,`sequenceId`,`timestamp`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CancelActionPayload) {
    statement.bindText(1, entity.messageId)

    statement.bindText(2, entity.inReplyToMessageId)

    statement.bindLong(3, entity.sequenceId)

    statement.bindLong(4, entity.timestamp)

  }
}
