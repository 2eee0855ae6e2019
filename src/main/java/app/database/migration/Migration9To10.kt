package app.database.migration

import da.a_2
import v9.b_2

/**
 * Upgrades schema version 9 to 10.
 */
class Migration9To10 : b_2(9, 10) {
    override fun a(connection: da.b_2) {
        // The view is dropped first and recreated last so it is rebuilt after the table changes.
        a_2.a(
            connection,
            """DROP VIEW DatabaseActiveParticipant""".trimIndent(),
        )
        a_2.a(
            connection,
            """ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL""".trimIndent(),
        )
        // NOT NULL needs a default, so existing conversations start at 0.
        a_2.a(
            connection,
            """ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0""".trimIndent(),
        )
        // Nullable columns need no default value; existing rows read NULL.
        a_2.a(
            connection,
            """ALTER TABLE `DatabaseConversation` ADD COLUMN `dorveNoSubmissionTimestamp` INTEGER DEFAULT NULL""".trimIndent(),
        )
        a_2.a(
            connection,
            """CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef
       
        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)
            ON unitId = parentUnitId
            
            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)
            ON entryId = parentEntryId AND entryType = "ParticipantChanged"

        GROUP BY conversationId, subject
        HAVING operation = "Add"
        ORDER BY transcriptedTimestamp ASC""".trimIndent(),
        )
    }
}
