/*
 * Writes a full DatabaseConversation into its table, turning each Kotlin field into one of
 * thirteen bound parameters in the same order as the column list. Because of INSERT OR IGNORE, a
 * row that conflicts with an existing one is skipped rather than raising an error.
 */
package app.chat.database

import androidx.room.EntityInsertAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseConversation
import app.database.converter.ErrorTypeConverter

class ConversationInsertAdapter internal constructor() :
    EntityInsertAdapter<DatabaseConversation>() {

    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`endedAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`dorveNoSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.developerName)

        // Each nullable field binds NULL when absent, while developerName and
        // lastActivityTimestamp are always bound directly.
        entity.createdAt?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        entity.endedAt?.let { statement.bindLong(4, it) } ?: statement.bindNull(4)
        entity.inboundHighWatermarkEntryId?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        entity.outboundHighWatermarkEntryId?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
        statement.bindLong(7, entity.lastActivityTimestamp)

        entity.dorveNoSubmissionTimestamp?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)

        // The five terms-and-conditions columns come from one nested object. When that object is
        // null all five are NULL; otherwise the booleans become 1 or 0 and the nullable ones may
        // still be NULL. For example, enabled true, required null, label null and checked false
        // bind 1, NULL, NULL, 0 and the converted error type.
        if (entity.termsAndConditions != null) {
            entity.termsAndConditions.let { termsAndConditions ->
                statement.bindLong(9, if (termsAndConditions.isTermsAndConditionsEnabled) 1L else 0L )
                termsAndConditions.isTermsAndConditionsRequired?.let { statement.bindLong(10, if (it) 1L else 0L ) } ?: statement.bindNull(10)
                termsAndConditions.label?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
                statement.bindLong(12, if (termsAndConditions.isChecked) 1L else 0L)
                statement.bindText(13, ErrorTypeConverter.fromErrorType(termsAndConditions.errorType))
            }
        } else {
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
        }
    }
}
