/*
 * Moves the schema from version 6 to 7. One table is renamed in place, and the other tables are
 * rebuilt to their version-7 definitions, because SQLite's ALTER TABLE cannot change keys or
 * constraints. Each rebuild creates a `_new_` table, copies rows column by column, drops the old
 * table, renames the copy and recreates the indexes the drop removed. The resulting foreign keys
 * cascade from DatabaseDeployment through DatabaseConversation and DatabaseConversationEntry down
 * to messages and their attachments, rich links and web views. Once every table is rebuilt,
 * foreign-key checks run, then the callback's onPostMigrate.
 */
package app.database.migration

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.spec.TypeAdapterImpl

internal class Migration6To7 : Migration(6, 7) {

    /**
     * Held as an AutoMigrationSpec, so only its onPostMigrate hook is reached, and only after
     * every rebuild and foreign-key check below has finished.
     */
    private val callback: AutoMigrationSpec = TypeAdapterImpl()

    /**
     * Statements run in the order written, and any failing statement throws out of migrate, so the
     * statements after it never run.
     */
    override fun migrate(connection: SQLiteConnection) {
        // Rename table `DatabaseDevice` to `DatabaseNotificationToken`
        connection.execSQL("ALTER TABLE `DatabaseDevice` RENAME TO `DatabaseNotificationToken`")

        // Recreate `DatabaseConversation` with `developerName` as a foreign key
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Columns are named on both sides, so values land by name rather than by position; if the
        // old table lacks a listed column, this statement fails.
        connection.execSQL("INSERT INTO `_new_DatabaseConversation` (`identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`) SELECT `identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId` FROM `DatabaseConversation`")
        connection.execSQL("DROP TABLE `DatabaseConversation`")
        // The rename comes last so the table takes the name that other tables' foreign keys use,
        // e.g. DatabaseConversationEntry.conversationId below references DatabaseConversation by
        // name.
        connection.execSQL("ALTER TABLE `_new_DatabaseConversation` RENAME TO `DatabaseConversation`")
        // Dropping a table also drops its indexes, so each index is created after the rename; if
        // it were created earlier under the same name, IF NOT EXISTS would skip it and the drop
        // would then remove it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)")

        // The key (identifier, subject) lets one subject belong to many conversations and one
        // conversation hold many subjects, with each pair stored once.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))"
        )
        connection.execSQL("INSERT INTO `_new_DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) SELECT `identifier`,`subject` FROM `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("DROP TABLE `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversationParticipantCrossRef` RENAME TO `DatabaseConversationParticipantCrossRef`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)")

        // Same shape as the conversation cross-reference but keyed on entryId; with no foreign key
        // declared, no cascade in this schema reaches these rows.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))"
        )
        connection.execSQL("INSERT INTO `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) SELECT `entryId`,`subject` FROM `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("DROP TABLE `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversationEntryParticipantCrossRef` RENAME TO `DatabaseConversationEntryParticipantCrossRef`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)")

        // Rename table `DatabaseEntriesCrossRef` to `DatabaseEntriesParticipantCrossRef`
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))"
        )
        // Only the table name changes here: each row moves from DatabaseEntriesCrossRef with its
        // unitId and subject unchanged.
        connection.execSQL("INSERT INTO `_new_DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) SELECT `unitId`,`subject` FROM `DatabaseEntriesCrossRef`")
        connection.execSQL("DROP TABLE `DatabaseEntriesCrossRef`")
        connection.execSQL("ALTER TABLE `_new_DatabaseEntriesParticipantCrossRef` RENAME TO `DatabaseEntriesParticipantCrossRef`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)")

        // Rename `DatabaseAuth` table to `DatabaseAuthorizationToken` and add extra columns
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))"
        )
        // Only jwt and refreshToken are copied, so each moved row gets lastEventId '0' and
        // isAuthenticated false. Because isAuthenticated is the primary key, each value can appear
        // in only one row; if DatabaseAuth held two rows, both would get the same key and this
        // INSERT would fail with a constraint error.
        connection.execSQL("INSERT INTO `_new_DatabaseAuthorizationToken` (`jwt`,`refreshToken`) SELECT `jwt`,`refreshToken` FROM `DatabaseAuth`")
        connection.execSQL("DROP TABLE `DatabaseAuth`")
        connection.execSQL("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`")

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // isDirty and the error columns added in earlier steps are copied as stored, so their
        // defaults apply only to later inserts.
        connection.execSQL("INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`")
        connection.execSQL("DROP TABLE `DatabaseConversationEntry`")
        connection.execSQL("ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`")
        // SQLite treats NULLs as distinct in a unique index, so a conversation may hold many
        // entries with a null transcriptedTimestamp. Two entries in one conversation with the same
        // non-null timestamp make this statement fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
        // identifier is NOT NULL, so each identifier appears at most once per conversation, while
        // entries in different conversations may share one.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")

        // entryId is both the primary key and the foreign key, so each message belongs one-to-one
        // to a conversation entry and is deleted with it.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        connection.execSQL("INSERT INTO `_new_DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage`")
        connection.execSQL("DROP TABLE `DatabaseMessage`")
        connection.execSQL("ALTER TABLE `_new_DatabaseMessage` RENAME TO `DatabaseMessage`")
        // Because entryId alone is already unique, every (entryId, inReplyToMessageId) pair is
        // unique too, including rows with a null inReplyToMessageId.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)")

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Copying unitId explicitly keeps each row's id, which DatabaseEntriesParticipantCrossRef
        // stores. AUTOINCREMENT then continues above the largest copied id: after copying ids 1
        // and 7, the next insert gets 8.
        connection.execSQL("INSERT INTO `_new_DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries`")
        connection.execSQL("DROP TABLE `DatabaseEntries`")
        connection.execSQL("ALTER TABLE `_new_DatabaseEntries` RENAME TO `DatabaseEntries`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)")

        // The copy below supplies every column, so the failureReason default matters only for rows
        // inserted later.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        connection.execSQL("INSERT INTO `_new_DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult`")
        connection.execSQL("DROP TABLE `DatabaseRoutingResult`")
        connection.execSQL("ALTER TABLE `_new_DatabaseRoutingResult` RENAME TO `DatabaseRoutingResult`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)")

        // Recreates `DatabaseRoutingWorkResult`
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Each row hangs off a conversation entry through parentEntryId and is removed by the
        // cascade when that entry is deleted.
        connection.execSQL("INSERT INTO `_new_DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult`")
        connection.execSQL("DROP TABLE `DatabaseRoutingWorkResult`")
        connection.execSQL("ALTER TABLE `_new_DatabaseRoutingWorkResult` RENAME TO `DatabaseRoutingWorkResult`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)")

        // Recreates `DatabaseAttachment`
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Attachments reference DatabaseMessage rather than the entry, and they are keyed on (id,
        // parentEntryId), so one attachment id may appear under several messages but only once per
        // message.
        connection.execSQL("INSERT INTO `_new_DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment`")
        connection.execSQL("DROP TABLE `DatabaseAttachment`")
        connection.execSQL("ALTER TABLE `_new_DatabaseAttachment` RENAME TO `DatabaseAttachment`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)")

        // Recreates `DatabaseRichLink`
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // imageId alone is the primary key, so an image id can belong to only one message, and
        // copying two rows with the same imageId fails.
        connection.execSQL("INSERT INTO `_new_DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink`")
        connection.execSQL("DROP TABLE `DatabaseRichLink`")
        connection.execSQL("ALTER TABLE `_new_DatabaseRichLink` RENAME TO `DatabaseRichLink`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)")

        // Recreates `DatabaseWebView`
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Unlike the 5→6 definition, parentEntryId now references DatabaseMessage with ON UPDATE
        // CASCADE, so every web view must belong to an entry that also has a DatabaseMessage row.
        connection.execSQL("INSERT INTO `_new_DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView`")
        connection.execSQL("DROP TABLE `DatabaseWebView`")
        connection.execSQL("ALTER TABLE `_new_DatabaseWebView` RENAME TO `DatabaseWebView`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)")

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))"
        )
        // `order` is backquoted because ORDER is an SQL keyword. The key (name, conversationId)
        // allows one field of each name per conversation, and conversationId gets its own index
        // below because it is not the key's leading column.
        connection.execSQL("INSERT INTO `_new_DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabaseDorveNoField`")
        connection.execSQL("DROP TABLE `DatabaseDorveNoField`")
        connection.execSQL("ALTER TABLE `_new_DatabaseDorveNoField` RENAME TO `DatabaseDorveNoField`")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)")

        // Rebuilt last, after DatabaseConversation already references it by name. Through that
        // key's cascades, changing a deployment's developerName updates its conversations, and
        // deleting a deployment removes them along with their entries.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))"
        )
        connection.execSQL("INSERT INTO `_new_DatabaseDeployment` (`developerName`,`organizationId`) SELECT `developerName`,`organizationId` FROM `DatabaseDeployment`")
        connection.execSQL("DROP TABLE `DatabaseDeployment`")
        connection.execSQL("ALTER TABLE `_new_DatabaseDeployment` RENAME TO `DatabaseDeployment`")

        // Verify the foreign keys of the recreated tables
        foreignKeyCheck(connection, "DatabaseConversation")
        // Together with the DatabaseConversation check above, these calls cover exactly the nine
        // tables whose new definitions declare a foreign key; the cross-reference, token, field
        // and deployment tables declare none. Each call fails the migration if a row points at a
        // missing parent, e.g. a DatabaseMessage whose entryId has no DatabaseConversationEntry
        // row.
        foreignKeyCheck(connection, "DatabaseConversationEntry")
        foreignKeyCheck(connection, "DatabaseMessage")
        foreignKeyCheck(connection, "DatabaseEntries")
        foreignKeyCheck(connection, "DatabaseRoutingResult")
        foreignKeyCheck(connection, "DatabaseRoutingWorkResult")
        foreignKeyCheck(connection, "DatabaseAttachment")
        foreignKeyCheck(connection, "DatabaseRichLink")
        foreignKeyCheck(connection, "DatabaseWebView")

        // Runs only after every table has its version-7 shape and has passed the foreign-key
        // checks, so the hook sees the final schema.
        callback.onPostMigrate(connection)
    }
}
