/*
 * Deletes a DatabaseMessage row by entryId; Room takes the SQL from createQuery, and bind fills
 * its single placeholder with that one field of the payload.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.model.MessagePayload

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "SELECT_STAR_IN_SIMPLE_QUERY")
internal class MessageDeleteAdapter : EntityDeleteOrUpdateAdapter<MessagePayload>() {
  protected override fun createQuery(): String = "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: MessagePayload) {
    statement.bindText(1, entity.entryId)

  }
}
