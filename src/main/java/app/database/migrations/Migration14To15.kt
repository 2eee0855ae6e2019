package app.database.migrations

/**
 * promotionCode is nullable with no value for existing rows.
 */
internal class Migration14To15 : v9.b_2(14, 15) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `basket_pricing` ADD COLUMN `promotionCode` TEXT DEFAULT NULL"
        )
    }
}
