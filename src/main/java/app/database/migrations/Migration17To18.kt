package app.database.migrations

/**
 * Existing members get hasSMSValidated = 0.
 */
internal class Migration17To18 : v9.b_2(17, 18) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `member` ADD COLUMN `hasSMSValidated` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
