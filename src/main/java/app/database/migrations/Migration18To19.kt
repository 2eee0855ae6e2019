package app.database.migrations

/**
 * Each column has a NOT NULL default, so existing installment rows stay valid: index is 0 and the
 * two text columns are empty.
 */
internal class Migration18To19 : v9.b_2(18, 19) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `payment_installments` ADD COLUMN `index` INTEGER NOT NULL DEFAULT 0"
        )
        da.a_2.a(
            db,
            "ALTER TABLE `payment_installments` ADD COLUMN `totalFormatted` TEXT NOT NULL DEFAULT ''"
        )
        da.a_2.a(
            db,
            "ALTER TABLE `payment_installments` ADD COLUMN `paymentSystemId` TEXT NOT NULL DEFAULT ''"
        )
    }
}
