package app.database.migrations

/**
 * Existing members get an empty cpf rather than NULL.
 */
internal class Migration5To6 : v9.b_2(5, 6) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "ALTER TABLE `member` ADD COLUMN `cpf` TEXT NOT NULL DEFAULT ''"
        )
    }
}
