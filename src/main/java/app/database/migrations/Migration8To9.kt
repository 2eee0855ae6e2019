/*
 * Moves the schema from version 8 to 9 by adding a nullable warningError column to basket and a
 * basket_campaign_sla table whose rows hang off a campaign.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration8To9 : Migration(8, 9) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `basket` ADD COLUMN `warningError` TEXT DEFAULT NULL")

        // Deleting or re-keying a basket_campaign row cascades to its SLA rows when foreign keys
        // are enforced, and the index below covers the campaignId lookups.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `basket_campaign_sla` (" +
                "`id` TEXT NOT NULL, " +
                "`campaignId` TEXT NOT NULL, " +
                "`slaId` TEXT NOT NULL, " +
                "`itemIndex` INTEGER NOT NULL, " +
                "`deliveryChannel` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`deliveryDate` TEXT NOT NULL, " +
                "`price` REAL NOT NULL, " +
                "`isSelected` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`campaignId`) REFERENCES `basket_campaign`(`id`) ON UPDATE CASCADE ON DELETE CASCADE " +
                ")"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_basket_campaign_sla_campaignId` ON `basket_campaign_sla` (`campaignId`)"
        )
    }
}
