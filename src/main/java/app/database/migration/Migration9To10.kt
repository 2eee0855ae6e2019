/*
 * Moves the schema from version 9 to 10 by adding three DatabaseConversation columns, with
 * DatabaseActiveParticipant dropped first and recreated afterwards.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration9To10 : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        // Fails if the view is missing, since there is no IF EXISTS.
        connection.execSQL(
            """DROP VIEW DatabaseActiveParticipant""".trimIndent(),
        )
        connection.execSQL(
            """ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL""".trimIndent(),
        )
        // Existing rows get 0; createdAt and dorveNoSubmissionTimestamp stay nullable and start as
        // NULL.
        connection.execSQL(
            """ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0""".trimIndent(),
        )
        connection.execSQL(
            """ALTER TABLE `DatabaseConversation` ADD COLUMN `dorveNoSubmissionTimestamp` INTEGER DEFAULT NULL""".trimIndent(),
        )
        // Same definition as in Migration8To9, so the view keeps its columns and its Add filter.
        connection.execSQL(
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
