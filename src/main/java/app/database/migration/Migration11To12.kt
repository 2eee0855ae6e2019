/*
 * Upgrades the database from version 11 to 12. It drops the DatabaseActiveParticipant view and the
 * two client-menu tables, adds an optionValue column, and creates the participant-menu, carousel
 * and carousel-item tables. It then recreates the view, adds the DatabaseChoicesResponse view and
 * finally passes the connection to DefaultViewCreator's onPostMigrate.
 */
package app.database.migration

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.spec.DefaultViewCreator

internal class Migration11To12 : Migration(11, 12) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")

        //Delete DatabaseClientMenuOptionItemCrossRef
        connection.execSQL("DROP TABLE `DatabaseClientMenu`")
        connection.execSQL("DROP TABLE `DatabaseClientMenuOptionItemCrossRef`")

        // Add field to DatabaseOptionItem table
        connection.execSQL("ALTER TABLE `DatabaseOptionItem` ADD COLUMN `optionValue` TEXT DEFAULT NULL")

        // Add tables DatabaseParticipantMenu, DatabaseCarousel and DatabaseItemWithInteractions
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Items belong to a carousel rather than directly to a message, so deleting a carousel, or
        // the message that owns it, cascades down to its items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")


        connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC")

        // For each selected option, the view joins its entry to the message row, then finds the
        // conversation entry whose identifier equals that message's inReplyToMessageId and exposes
        // it as originalEntryId. Options whose reply target has no matching entry drop out of the
        // inner joins.
        connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")

        // Room invokes AutoMigrationSpec callbacks only for auto-migrations, so this manual
        // migration calls onPostMigrate itself once all of its own statements have run.
        callback.onPostMigrate(connection)
    }
    /**
     * Initialized during construction, so it is ready before Room can call migrate even though it
     * is declared below that method.
     */
    private val callback: AutoMigrationSpec = DefaultViewCreator()
}
