package app.database.migrations

/**
 * Existing campaigns get deliveryAmount NULL.
 */
internal class Migration19To20 : v9.b_2(19, 20) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `basket_campaign` ADD COLUMN `deliveryAmount` REAL DEFAULT NULL"
        )
    }
}
