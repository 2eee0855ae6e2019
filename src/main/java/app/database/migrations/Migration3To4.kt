package app.database.migrations

/**
 * Both new columns default to 0 for existing addresses.
 */
internal class Migration3To4 : v9.b_2(3, 4) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `member_address` ADD COLUMN `isSelected` INTEGER NOT NULL DEFAULT 0"
        )
        da.a_2.a(
            db,
            "ALTER TABLE `member_address` ADD COLUMN `summaryDeliveryId` INTEGER NOT NULL DEFAULT 0"
        )
        // The two payment tables start empty. IF NOT EXISTS keeps a rerun from failing.
        da.a_2.a(
            db,
            "CREATE TABLE IF NOT EXISTS `payment_agreements` (`id` TEXT NOT NULL, `agent` TEXT NOT NULL, `holder` TEXT NOT NULL, `bin` TEXT NOT NULL, `last` TEXT NOT NULL, `cseKey` TEXT NOT NULL, `pspName` TEXT NOT NULL, `cseDate` TEXT NOT NULL, `expiredDate` TEXT NOT NULL, `isCVVVisible` INTEGER NOT NULL, `type` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        da.a_2.a(
            db,
            "CREATE TABLE IF NOT EXISTS `payment_installments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtype` TEXT NOT NULL, `rateInfo` TEXT NOT NULL, `totalAmount` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
