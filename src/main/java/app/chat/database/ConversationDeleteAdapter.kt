/*
 * Builds the SQL statement that removes one DatabaseConversation row, matching it by the
 * identifier column.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseConversation

class ConversationDeleteAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseConversation>() {

    override fun createQuery(): String = "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        // The UUID is bound as a byte blob because the identifier column is compared in that byte
        // form, not as UUID text.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    }
}
