package app.database.migrations

/**
 * IF NOT EXISTS lets this run on a database that already has the table.
 */
internal class Migration15To16 : v9.b_2(15, 16) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "CREATE TABLE IF NOT EXISTS `favorite_brands` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `fetchDate` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
