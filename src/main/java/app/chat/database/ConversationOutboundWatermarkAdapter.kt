/*
 * Updates only the outboundHighWatermarkEntryId column of the DatabaseConversation row that the
 * partial update's identifier selects.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.database.partial.ConversationOutboundWatermarkUpdate

class ConversationOutboundWatermarkAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<ConversationOutboundWatermarkUpdate>() {

    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: ConversationOutboundWatermarkUpdate,
    ) {
        // Parameters 1 and 3 carry the same identifier bytes, so the key is set to its own value.
        // UPDATE OR ABORT raises an error on a constraint violation instead of continuing.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.outboundHighWatermarkEntryId)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
    }
}
