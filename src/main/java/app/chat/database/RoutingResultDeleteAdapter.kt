/*
 * Deletes a DatabaseRoutingResult row by id, the one payload field bind reads; Room takes the SQL
 * from createQuery and fills its single placeholder through bind.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.model.DatabaseRoutingResult

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "SELECT_STAR_IN_SIMPLE_QUERY")
internal class RoutingResultDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
  protected override fun createQuery(): String = "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
    statement.bindText(1, entity.id)

  }
}
