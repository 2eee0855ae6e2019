/*
 * Moves schema 3 to 4 by adding two flags to member_address and creating the payment_agreements
 * and payment_installments tables.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration3To4 : Migration(3, 4) {

    override fun migrate(db: SQLiteConnection) {
        // Both new columns are NOT NULL, so they need the DEFAULT 0 that existing rows receive.
        db.execSQL("ALTER TABLE `member_address` ADD COLUMN `isSelected` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `member_address` ADD COLUMN `summaryDeliveryId` INTEGER NOT NULL DEFAULT 0")
        // IF NOT EXISTS makes these creates harmless when the table is already present. Its
        // columns have no defaults, so every insert must supply each one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_agreements` (`id` TEXT NOT NULL, `agent` TEXT NOT NULL, `holder` TEXT NOT NULL, `bin` TEXT NOT NULL, `last` TEXT NOT NULL, `cseKey` TEXT NOT NULL, `pspName` TEXT NOT NULL, `cseDate` TEXT NOT NULL, `expiredDate` TEXT NOT NULL, `isCVVVisible` INTEGER NOT NULL, `type` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_installments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtype` TEXT NOT NULL, `rateInfo` TEXT NOT NULL, `totalAmount` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
