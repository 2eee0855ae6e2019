/*
 * Overwrites every column of an existing DatabaseConversation row with the entity's values, using
 * fourteen parameters: thirteen for the SET list in column order and a fourteenth for the WHERE
 * match on identifier. Nullable fields and the nested terms-and-conditions object map to columns
 * the same way as in ConversationInsertAdapter, so any change to the column list must be made in
 * both adapters at matching positions.
 */
package app.chat.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseConversation
import app.database.converter.ErrorTypeConverter

class ConversationUpdateAdapter internal constructor() :
    EntityDeleteOrUpdateAdapter<DatabaseConversation>() {

    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`endedAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`dorveNoSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.developerName)

        entity.createdAt?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        entity.endedAt?.let { statement.bindLong(4, it) } ?: statement.bindNull(4)
        entity.inboundHighWatermarkEntryId?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        entity.outboundHighWatermarkEntryId?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
        statement.bindLong(7, entity.lastActivityTimestamp)

        entity.dorveNoSubmissionTimestamp?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)

        // A null terms-and-conditions object clears all five related columns to NULL, so this
        // update cannot keep their earlier stored values.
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

        // Selects the row to change. Because parameter 1 binds the same bytes, the key stays the
        // same, and an identifier absent from the table changes zero rows rather than failing.
        statement.bindBlob(14, convertUUIDToByte(entity.identifier))
    }
}
