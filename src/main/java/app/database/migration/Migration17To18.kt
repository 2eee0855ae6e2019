/*
 * Upgrades the schema from version 17 to 18 by adding a nullable wasRevised column to
 * DatabaseMessage and two required columns to DatabaseStreamingToken. All three views are dropped
 * before the ALTER statements and re-created afterward, with the same text as in the 16 to 17
 * step.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration17To18 : Migration(17, 18) {
    override fun migrate(connection: SQLiteConnection) {
        // Without IF EXISTS, each of these drops throws if the view is absent, which stops the
        // migration.
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")

        connection.execSQL("DROP VIEW DatabaseChoicesResponse")

        connection.execSQL("DROP VIEW DatabaseUnreadMessageConversationEntries")

        // There is no NOT NULL here, so existing messages read back NULL rather than a stored
        // flag.
        connection.execSQL(
            "ALTER TABLE `DatabaseMessage` ADD COLUMN `wasRevised` INTEGER DEFAULT NULL"
        )

        // Existing tokens all get batchNumber -1, because SQLite needs a non-null default to add a
        // NOT NULL column.
        connection.execSQL(
            "ALTER TABLE `DatabaseStreamingToken` ADD COLUMN `batchNumber` INTEGER NOT NULL DEFAULT -1"
        )

        // Likewise, existing tokens get turnId '-1'. The key is still targetMessageIdentifier and
        // sequenceNumber, so neither new column affects uniqueness.
        connection.execSQL(
            "ALTER TABLE `DatabaseStreamingToken` ADD COLUMN `turnId` TEXT NOT NULL DEFAULT '-1'"
        )

        // The views are re-created only after all columns exist, in the same order they were
        // dropped.
        connection.execSQL(
            "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC"
        )

        connection.execSQL(
            "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier"
        )

        connection.execSQL(
            "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)"
        )
    }
}
