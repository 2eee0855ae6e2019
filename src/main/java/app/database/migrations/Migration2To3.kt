/*
 * Moves schema 2 to 3 by rebuilding marketing_promotions, order_campaigns and order_products with
 * cascading foreign keys. Each table goes through the same steps: create a _new_ table, copy the
 * rows, drop the old table, rename, and recreate its index. Promotions and campaigns point at
 * basket_summary(id) and products point at order_campaigns(pk), so an update or delete of a parent
 * cascades to its children. Foreign keys are checked only after all three tables are in place.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.foreignKeyCheck

internal class Migration2To3 : Migration(2, 3) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_marketing_promotions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartSummaryId` TEXT NOT NULL, `description` TEXT NOT NULL, `discount` TEXT NOT NULL, FOREIGN KEY(`cartSummaryId`) REFERENCES `basket_summary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Copying id keeps the existing ids. With AUTOINCREMENT, new rows are numbered above the
        // largest id ever used.
        db.execSQL("INSERT INTO `_new_marketing_promotions` (`id`,`cartSummaryId`,`description`,`discount`) SELECT `id`,`cartSummaryId`,`description`,`discount` FROM `marketing_promotions`")
        db.execSQL("DROP TABLE `marketing_promotions`")
        db.execSQL("ALTER TABLE `_new_marketing_promotions` RENAME TO `marketing_promotions`")
        // The drop removed the old index, so the index on the foreign key column is built again.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_marketing_promotions_cartSummaryId` ON `marketing_promotions` (`cartSummaryId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_campaigns` (`pk` INTEGER NOT NULL, `cartSummaryId` TEXT NOT NULL, `name` TEXT, `isService` INTEGER NOT NULL, `estimatedShipDate` TEXT, `estimatedMaxShipDate` TEXT, PRIMARY KEY(`pk`), FOREIGN KEY(`cartSummaryId`) REFERENCES `basket_summary`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // name and the two ship dates stay nullable. A NULL in cartSummaryId or isService would
        // make this copy fail on NOT NULL.
        db.execSQL("INSERT INTO `_new_order_campaigns` (`pk`,`cartSummaryId`,`name`,`isService`,`estimatedShipDate`,`estimatedMaxShipDate`) SELECT `pk`,`cartSummaryId`,`name`,`isService`,`estimatedShipDate`,`estimatedMaxShipDate` FROM `order_campaigns`")
        db.execSQL("DROP TABLE `order_campaigns`")
        db.execSQL("ALTER TABLE `_new_order_campaigns` RENAME TO `order_campaigns`")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_campaigns_cartSummaryId` ON `order_campaigns` (`cartSummaryId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_order_products` (`id` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `brand` TEXT NOT NULL, `ordlineTotal` TEXT, `size` TEXT NOT NULL, `stock` INTEGER NOT NULL, `maxAvailableQuantity` INTEGER NOT NULL, `ordlineQuantityOrdered` INTEGER NOT NULL, `isPremiumProduct` INTEGER NOT NULL, `price` REAL NOT NULL, `pricePvp` TEXT, `productPK` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`campaignId`) REFERENCES `order_campaigns`(`pk`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("INSERT INTO `_new_order_products` (`id`,`campaignId`,`name`,`categoryId`,`brand`,`ordlineTotal`,`size`,`stock`,`maxAvailableQuantity`,`ordlineQuantityOrdered`,`isPremiumProduct`,`price`,`pricePvp`,`productPK`,`image`) SELECT `id`,`campaignId`,`name`,`categoryId`,`brand`,`ordlineTotal`,`size`,`stock`,`maxAvailableQuantity`,`ordlineQuantityOrdered`,`isPremiumProduct`,`price`,`pricePvp`,`productPK`,`image` FROM `order_products`")
        db.execSQL("DROP TABLE `order_products`")
        db.execSQL("ALTER TABLE `_new_order_products` RENAME TO `order_products`")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_products_campaignId` ON `order_products` (`campaignId`)")
        // check the foreign keys of the rebuilt tables
        foreignKeyCheck(db, "marketing_promotions")
        // Each check throws if its table holds a row whose parent key is missing, which aborts the
        // migration. An example is an order_products row whose campaignId matches no pk in
        // order_campaigns.
        foreignKeyCheck(db, "order_campaigns")
        foreignKeyCheck(db, "order_products")
    }
}
