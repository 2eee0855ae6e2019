/*
 * Updates only the inboundHighWatermarkEntryId column of the DatabaseConversation row whose
 * identifier matches the partial update.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.database.partial.ConversationInboundWatermarkUpdate

class ConversationInboundWatermarkAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<ConversationInboundWatermarkUpdate>() {

    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: ConversationInboundWatermarkUpdate,
    ) {
        // Parameters 1 and 3 carry the same identifier bytes, so the key is set to its own value
        // and never changes; an identifier with no matching row changes zero rows.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.inboundHighWatermarkEntryId)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
    }
}
