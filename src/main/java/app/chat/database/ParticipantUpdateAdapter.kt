/*
 * Overwrites all six columns of the DatabaseParticipant row whose subject matches the entity,
 * using the same field-to-column mapping as ParticipantInsertAdapter.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.ConversationEntrySender

class ParticipantUpdateAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<ConversationEntrySender>() {

    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?"

    override fun bind(statement: SQLiteStatement, entity: ConversationEntrySender) {
        statement.bindText(1, entity.subject)
        statement.bindLong(2, if (entity.isLocal) 1L else 0L)
        entity.app?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
        entity.role?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
        entity.context?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        statement.bindText(6, entity.displayName)
        // The WHERE parameter repeats parameter 1, so this adapter cannot rename a subject; an
        // entity whose subject is not stored updates zero rows.
        statement.bindText(7, entity.subject)
    }
}
