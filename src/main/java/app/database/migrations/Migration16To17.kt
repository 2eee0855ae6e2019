package app.database.migrations

import app.migration.Version16AutoMigration

/**
 * Rebuilds basket using only the five listed columns. Any other column in the old table is not
 * copied and is lost with the drop.
 */
internal class Migration16To17 : v9.b_2(16, 17) {

    override fun a(db: da.b_2) {
        da.a_2.a(
            db,
            "CREATE TABLE IF NOT EXISTS `_new_basket` (`id` TEXT NOT NULL, `remainingTime` INTEGER, `numItems` INTEGER NOT NULL, `businessType` TEXT NOT NULL, `warningError` TEXT, PRIMARY KEY(`id`))"
        )
        da.a_2.a(
            db,
            "INSERT INTO `_new_basket` (`id`,`remainingTime`,`numItems`,`businessType`,`warningError`) SELECT `id`,`remainingTime`,`numItems`,`businessType`,`warningError` FROM `basket`"
        )
        da.a_2.a(db, "DROP TABLE `basket`")
        da.a_2.a(db, "ALTER TABLE `_new_basket` RENAME TO `basket`")

        // Runs after basket is renamed into place.
        this.postMigrate.b(db)
    }

    private val postMigrate: v9.a_2 = Version16AutoMigration()
}
