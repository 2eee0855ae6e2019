/*
 * Moves the database from schema version 7 to 8 on a single connection. It drops four old tables
 * and adds the basket group of tables (basket, basket_pricing, basket_campaign,
 * basket_campaign_product), with cascading foreign keys and indexes on the key columns. It then
 * rebuilds payment_agreements and payment_installments by copying rows into a new table, dropping
 * the old one and renaming the new one. The helper's onPostMigrate runs last, after every schema
 * step.
 */
package app.database.migrations

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.migration.PostMigrationHelper

class Migration7To8 : Migration(7, 8) {

    /**
     * Held as an AutoMigrationSpec and called only at the end of migrate.
     */
    private val postMigrationHelper: AutoMigrationSpec = PostMigrationHelper()

    override fun migrate(connection: SQLiteConnection) {
        // None of these drops uses IF EXISTS, so each table must be present in the version-7
        // database or the statement throws and the migration stops.
        connection.execSQL("DROP TABLE `basket_summary`")
        connection.execSQL("DROP TABLE `order_campaigns`")
        connection.execSQL("DROP TABLE `order_products`")
        connection.execSQL("DROP TABLE `marketing_promotions`")

        // Existing rows get 0 for the new column. The table is rebuilt further down and that copy
        // leaves interestRate out, so after the rebuild every row holds the default 0 again.
        connection.execSQL("ALTER TABLE `payment_installments` ADD COLUMN `interestRate` INTEGER NOT NULL DEFAULT 0")

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `basket` (" +
                "`id` TEXT NOT NULL, " +
                "`remainingTime` INTEGER, " +
                "`numItems` INTEGER NOT NULL, " +
                "`businessType` TEXT NOT NULL, " +
                "`isPremiumVisible` INTEGER, " +
                "`isPremiumChecked` INTEGER, " +
                "`premiumPrice` TEXT, " +
                "PRIMARY KEY(`id`)" +
            ")"
        )

        // Each pricing row belongs to one basket. With foreign keys enforced, deleting or
        // re-keying a basket deletes or re-keys its pricing rows, and the id is generated by
        // SQLite on insert.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `basket_pricing` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`basketId` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`amount` REAL NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "FOREIGN KEY(`basketId`) REFERENCES `basket`(`id`) ON UPDATE CASCADE ON DELETE CASCADE " +
            ")"
        )
        // Indexes the foreign-key column so lookups and cascades by basket do not scan the whole
        // table.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_basket_pricing_basketId` ON `basket_pricing` (`basketId`)"
        )

        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `basket_campaign` (" +
                "`id` TEXT NOT NULL, " +
                "`basketId` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`deliveryDate` TEXT, " +
                "PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`basketId`) REFERENCES `basket`(`id`) ON UPDATE CASCADE ON DELETE CASCADE " +
            ")"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_basket_campaign_basketId` ON `basket_campaign` (`basketId`)"
        )

        // stockId is the primary key, so one stock id can appear in only one row across all
        // campaigns. Deleting a campaign cascades to its products, and deleting a basket reaches
        // them through basket_campaign.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `basket_campaign_product` (" +
                "`stockId` TEXT NOT NULL, " +
                "`campaignId` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`categoryId` TEXT, " +
                "`categoryName` TEXT, " +
                "`size` TEXT, " +
                "`quantity` INTEGER NOT NULL, " +
                "`maxQuantity` INTEGER NOT NULL, " +
                "`productId` TEXT, " +
                "`pricePvp` REAL, " +
                "`price` REAL NOT NULL, " +
                "`imageUrl` TEXT, " +
                "`sellerId` TEXT NOT NULL, " +
                "`sellerName` TEXT NOT NULL, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`stockId`), " +
                "FOREIGN KEY(`campaignId`) REFERENCES `basket_campaign`(`id`) ON UPDATE CASCADE ON DELETE CASCADE " +
            ")"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_basket_campaign_product_campaignId` ON `basket_campaign_product` (`campaignId`)"
        )


        // Recreate payment_agreements table
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_payment_agreements` (" +
                "`id` TEXT NOT NULL, `holder` TEXT NOT NULL, `bin` TEXT NOT NULL, `last` TEXT NOT NULL, " +
                "`cseKey` TEXT NOT NULL, `pspName` TEXT NOT NULL, `cseDate` TEXT NOT NULL, " +
                "`expiredDate` TEXT NOT NULL, `isCVVVisible` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                "`isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`)" +
                ")"
        )
        // Only the eleven listed columns are copied, and any other column of the old table is not
        // carried over. A null in any of them fails the insert, because every target column is NOT
        // NULL.
        connection.execSQL(
            "INSERT INTO `_new_payment_agreements` (`id`,`holder`,`bin`,`last`,`cseKey`,`pspName`,`cseDate`,`expiredDate`,`isCVVVisible`,`type`,`isSelected`) " +
                "SELECT `id`,`holder`,`bin`,`last`,`cseKey`,`pspName`,`cseDate`,`expiredDate`,`isCVVVisible`,`type`,`isSelected` FROM `payment_agreements`"
        )
        // The drop has to come before the rename, because the name payment_agreements is taken
        // until the old table is gone.
        connection.execSQL("DROP TABLE `payment_agreements`")
        connection.execSQL("ALTER TABLE `_new_payment_agreements` RENAME TO `payment_agreements`")

        // Recreate payment_installments table (with interestRate field)
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_payment_installments` (" +
                "`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtype` TEXT NOT NULL, " +
                "`rateInfo` TEXT NOT NULL, `totalAmount` TEXT NOT NULL, `interestRate` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
        // interestRate is left out of the column list, so each copied row takes its default 0 and
        // any value stored after the earlier ALTER is not carried over.
        connection.execSQL(
            "INSERT INTO `_new_payment_installments` (`id`,`name`,`subtype`,`rateInfo`,`totalAmount`) " +
                "SELECT `id`,`name`,`subtype`,`rateInfo`,`totalAmount` FROM `payment_installments`"
        )
        connection.execSQL("DROP TABLE `payment_installments`")
        connection.execSQL("ALTER TABLE `_new_payment_installments` RENAME TO `payment_installments`")

        // Runs after all tables are rebuilt, so it sees the final version-8 schema.
        postMigrationHelper.onPostMigrate(connection)
    }
}
