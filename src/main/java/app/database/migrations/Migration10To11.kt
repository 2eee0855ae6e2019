/*
 * Moves the database from schema 10 to 11 by rebuilding basket_campaign_product. A new table is
 * created and the rows are copied into it with some columns renamed. The old table is then
 * dropped, the new one takes its name, and its index is recreated. Its foreign keys are checked,
 * and a post-migration callback runs last.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.foreignKeyCheck
import androidx.room.migration.AutoMigrationSpec

import app.migration.Version10AutoMigration

internal class Migration10To11 : Migration(10, 11) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_basket_campaign_product` (`variationId` TEXT NOT NULL, `variationName` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `size` TEXT, `color` TEXT, `quantity` INTEGER NOT NULL, `maxQuantity` INTEGER NOT NULL, `productId` TEXT, `productName` TEXT, `pricePvp` REAL, `price` REAL NOT NULL, `imageUrl` TEXT, `sellerId` TEXT NOT NULL, `sellerName` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`variationId`), FOREIGN KEY(`campaignId`) REFERENCES `basket_campaign`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // stockId and name feed variationId and variationName. color and productName are not in
        // the copy list, so every migrated row holds NULL in them.
        db.execSQL("INSERT INTO `_new_basket_campaign_product` (`variationId`,`variationName`,`campaignId`,`categoryId`,`categoryName`,`size`,`quantity`,`maxQuantity`,`productId`,`pricePvp`,`price`,`imageUrl`,`sellerId`,`sellerName`,`status`) SELECT `stockId`,`name`,`campaignId`,`categoryId`,`categoryName`,`size`,`quantity`,`maxQuantity`,`productId`,`pricePvp`,`price`,`imageUrl`,`sellerId`,`sellerName`,`status` FROM `basket_campaign_product`")
        db.execSQL("DROP TABLE `basket_campaign_product`")
        db.execSQL("ALTER TABLE `_new_basket_campaign_product` RENAME TO `basket_campaign_product`")
        // Dropping the old table removed its index, so the index is built again on the renamed
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_basket_campaign_product_campaignId` ON `basket_campaign_product` (`campaignId`)")
        // check the foreign keys of the rebuilt table
        foreignKeyCheck(db, "basket_campaign_product")

        // The callback runs only after the rebuild and the foreign key check have finished.
        this.postMigrate.onPostMigrate(db)
    }

    private val postMigrate: AutoMigrationSpec = Version10AutoMigration()
}
