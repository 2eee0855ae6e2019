/*
 * Inserts a ConversationEntrySender into DatabaseParticipant; because of INSERT OR IGNORE, a row
 * that conflicts with an existing one is skipped.
 */
package app.chat.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.database.ConversationEntrySender

class ParticipantInsertAdapter internal constructor() :
    EntityInsertAdapter<ConversationEntrySender>() {

    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ConversationEntrySender) {
        statement.bindText(1, entity.subject)
        // isLocal is stored as 1 or 0. App, role and context bind NULL when absent, while subject
        // and displayName are always bound.
        statement.bindLong(2, if (entity.isLocal) 1L else 0L)
        entity.app?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
        entity.role?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
        entity.context?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        statement.bindText(6, entity.displayName)
    }
}
