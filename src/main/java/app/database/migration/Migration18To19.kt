/*
 * Upgrades the schema from version 18 to 19 in one ordered run: drop all three views, add nullable
 * columns to four existing tables, create seven new tables with their indexes, rebuild
 * DatabaseFormResponse, then re-create the views. Each new table hangs off DatabaseMessage or
 * DatabaseConversationEntry by foreign key, directly or through DatabaseErrorMessage, so deleting
 * a parent entry cascades to its rows. The rebuild copies rows into a replacement table, drops the
 * original and takes over its name. Room's foreign key check then runs on it before the views come
 * back.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration18To19 : Migration(18, 19) {
    override fun migrate(connection: SQLiteConnection) {
        // The views are dropped first so that none refers to a table while columns are added or
        // DatabaseFormResponse is replaced. A missing view makes the drop throw.
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")

        connection.execSQL("DROP VIEW DatabaseChoicesResponse")

        connection.execSQL("DROP VIEW DatabaseUnreadMessageConversationEntries")

        // Every column added in this step is nullable with a NULL default, so existing rows simply
        // read NULL and need no backfill.
        connection.execSQL(
            "ALTER TABLE `DatabaseConversation` ADD COLUMN `endedAt` INTEGER DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseOptionItem` ADD COLUMN `experienceTypeValue` TEXT DEFAULT NULL"
        )

        // Four columns go onto DatabaseAttachment, each in a separate ALTER, because SQLite adds
        // one column per statement.
        connection.execSQL(
            "ALTER TABLE `DatabaseAttachment` ADD COLUMN `resultType` TEXT DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseAttachment` ADD COLUMN `referenceId` TEXT DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseAttachment` ADD COLUMN `errorMessage` TEXT DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseAttachment` ADD COLUMN `errorType` TEXT DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseFormInputs` ADD COLUMN `inputs` TEXT DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseFormInputs` ADD COLUMN `confirmMessage` TEXT DEFAULT NULL"
        )

        connection.execSQL(
            "ALTER TABLE `DatabaseFormInputs` ADD COLUMN `type` TEXT DEFAULT NULL"
        )

        // parentEntryId points at DatabaseConversationEntry.entryId, the primary key of that table
        // since the 15 to 16 rebuild, while conversationId carries no foreign key.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseSessionStatusChanged` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `channelAddressIdentifier` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `sessionStatus` TEXT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `sessionStatusPrev` TEXT, `sessionEndTime` INTEGER, `sessionEndedByRole` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseSessionStatusChanged_parentEntryId` ON `DatabaseSessionStatusChanged` (`parentEntryId`)"
        )

        // parentEntryId is the primary key, so a message has at most one experience type row.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseExperienceType` (`parentEntryId` TEXT NOT NULL, `message` TEXT NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceType_parentEntryId` ON `DatabaseExperienceType` (`parentEntryId`)"
        )

        // Rows are keyed by their own id, so one message may own many choices. The parentEntryId
        // index lets cascades from DatabaseMessage find child rows without a full scan.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseExperienceTypeChoices` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `message` TEXT, `targetType` TEXT NOT NULL, `targetProperty` TEXT, `sourceType` TEXT, `optionType` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceTypeChoices_parentEntryId` ON `DatabaseExperienceTypeChoices` (`parentEntryId`)"
        )

        // ON UPDATE NO ACTION means that, when foreign keys are enforced, changing the entryId of
        // a message that still has responses fails instead of cascading. Deletes still cascade.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseExperienceTypeResponse` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `responseType` TEXT NOT NULL, `selectedValues` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceTypeResponse_parentEntryId` ON `DatabaseExperienceTypeResponse` (`parentEntryId`)"
        )

        // A message has at most one error message, since parentEntryId is the primary key; the
        // details table below references this column.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseErrorMessage` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `errorCode` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseErrorMessage_parentEntryId` ON `DatabaseErrorMessage` (`parentEntryId`)"
        )

        // An error message can have many details. Deleting a message deletes its
        // DatabaseErrorMessage row, which in turn deletes these details.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseErrorDetail` (`parentErrorMessageId` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentErrorMessageId`) REFERENCES `DatabaseErrorMessage`(`parentEntryId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseErrorDetail_parentErrorMessageId` ON `DatabaseErrorDetail` (`parentErrorMessageId`)"
        )

        // Each message has at most one cancel action, keyed by messageId. inReplyToMessageId has
        // no foreign key, so it is not checked against any table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `DatabaseCancelAction` (`messageId` TEXT NOT NULL, `inReplyToMessageId` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_DatabaseCancelAction_messageId` ON `DatabaseCancelAction` (`messageId`)"
        )

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT, `formTitle` TEXT, `inputValues` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )

        // Only these three columns are copied, so inputValues is NULL on every migrated row, and
        // any column of the old table not named here is lost with it.
        connection.execSQL(
            "INSERT INTO `_new_DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse`"
        )

        // Dropping the old table before the rename frees the DatabaseFormResponse name for the new
        // table.
        connection.execSQL("DROP TABLE `DatabaseFormResponse`")

        connection.execSQL(
            "ALTER TABLE `_new_DatabaseFormResponse` RENAME TO `DatabaseFormResponse`"
        )

        // Throws if any migrated parentEntryId has no matching DatabaseMessage row, which fails
        // the migration.
        foreignKeyCheck(connection, "DatabaseFormResponse")

        // The views are re-created last, with the same text as in the 17 to 18 step, so they read
        // the final tables.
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
