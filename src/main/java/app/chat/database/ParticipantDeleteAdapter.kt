/*
 * Removes one DatabaseParticipant row, selecting it by its subject text.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.ConversationEntrySender

class ParticipantDeleteAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<ConversationEntrySender>() {

    override fun createQuery(): String = "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?"

    override fun bind(statement: SQLiteStatement, entity: ConversationEntrySender) {
        // Subject is the key matched here and in the participant update adapter.
        statement.bindText(1, entity.subject)
    }
}
