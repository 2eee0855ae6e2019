/*
 * Upgrades the Room schema from version 15 to 16 in one ordered run of SQL. The two views are
 * dropped first and re-created last, so the table changes between them run with no view in place.
 * Between those steps it adds DatabaseMessage.identifier and creates DatabaseStreamingToken. It
 * then rebuilds DatabaseConversationEntry by copying it into a new table, dropping the old one,
 * renaming the new one, restoring its unique indexes and checking its foreign keys.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration15To16 : Migration(15, 16) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")

        connection.execSQL("DROP VIEW DatabaseChoicesResponse")

        // SQLite only lets a NOT NULL column be added with a non-null default, so every existing
        // message row gets the string '-1' here.
        connection.execSQL(
            "ALTER TABLE `DatabaseMessage` ADD COLUMN `identifier` TEXT NOT NULL DEFAULT '-1'"
        )

        // The composite key allows one token per sequenceNumber for each targetMessageIdentifier.
        // The foreign key targets DatabaseConversationEntry.identifier, which gets a unique index
        // further down, and tokens follow their entry through the cascades.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseStreamingToken` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        // Both column lists are identical, so every row and value of the old table is carried over
        // unchanged.
        connection.execSQL(
            "INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`"
        )

        connection.execSQL("DROP TABLE `DatabaseConversationEntry`")

        connection.execSQL(
            "ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`"
        )

        // A unique index treats NULLs as distinct. Two entries of one conversation may both have a
        // NULL transcriptedTimestamp, but two with 100 make this statement fail and abort the
        // migration.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)"
        )

        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)"
        )

        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)"
        )

        // Runs Room's foreign key check on the rebuilt table and throws if any conversationId has
        // no matching DatabaseConversation row.
        foreignKeyCheck(connection, "DatabaseConversationEntry")

        // With MAX and bare columns, SQLite takes operation and entryId from the latest
        // ParticipantChanged row for each conversation and subject, and HAVING keeps only subjects
        // whose latest change is 'Add'. For example, Add at 10 followed by Remove at 20 yields the
        // Remove row, so that subject is dropped.
        connection.execSQL(
            "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC"
        )

        connection.execSQL(
            "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier"
        )
    }
}
