package app.database.migrations

/**
 * Adds registeredDate as nullable, so existing members keep NULL.
 */
internal class Migration11To12 : v9.b_2(11, 12) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `member` ADD COLUMN `registeredDate` TEXT DEFAULT NULL"
        )
    }
}
