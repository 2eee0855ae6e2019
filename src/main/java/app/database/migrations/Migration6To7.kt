package app.database.migrations

/**
 * Existing members get hasAddresses = 0.
 */
internal class Migration6To7 : v9.b_2(6, 7) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `member` ADD COLUMN `hasAddresses` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
