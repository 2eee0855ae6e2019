/*
 * Moves the schema from version 8 to 9: adds a participant display name, creates the client menu
 * tables and index, and defines the DatabaseActiveParticipant view.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration8To9 : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing participant rows receive 'User', because a NOT NULL column added by ALTER TABLE
        // needs a default.
        connection.execSQL(
            """ALTER TABLE `DatabaseParticipant` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT 'User'""".trimIndent(),
        )
        connection.execSQL(
            """CREATE TABLE IF NOT EXISTS `DatabaseClientMenu` (`subject` TEXT NOT NULL, PRIMARY KEY(`subject`), FOREIGN KEY(`subject`) REFERENCES `DatabaseParticipant`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )""".trimIndent(),
        )
        // Rows here cascade from DatabaseClientMenu, which in turn cascades from
        // DatabaseParticipant on subject.
        connection.execSQL(
            """CREATE TABLE IF NOT EXISTS `DatabaseClientMenuOptionItemCrossRef` (`subject` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`subject`, `optionId`), FOREIGN KEY(`subject`) REFERENCES `DatabaseClientMenu`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )""".trimIndent(),
        )
        connection.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_DatabaseClientMenuOptionItemCrossRef_optionId` ON `DatabaseClientMenuOptionItemCrossRef` (`optionId`)""".trimIndent(),
        )
        // The view groups participant-change entries by conversation and subject. In SQLite, the
        // bare columns take the row holding MAX(transcriptedTimestamp), so HAVING keeps only pairs
        // whose latest change is Add. Unlike the tables, the view has no IF NOT EXISTS.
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
