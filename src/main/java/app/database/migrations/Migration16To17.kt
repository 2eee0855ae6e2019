/*
 * Moves schema 16 to 17 by rebuilding basket with five columns. The steps are create, copy, drop
 * and rename, followed by a post-migration callback.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.migration.AutoMigrationSpec

import app.migration.Version16AutoMigration

internal class Migration16To17 : Migration(16, 17) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_basket` (`id` TEXT NOT NULL, `remainingTime` INTEGER, `numItems` INTEGER NOT NULL, `businessType` TEXT NOT NULL, `warningError` TEXT, PRIMARY KEY(`id`))")
        // Only the five listed columns are copied, so any other column of the old basket table
        // disappears with the drop.
        db.execSQL("INSERT INTO `_new_basket` (`id`,`remainingTime`,`numItems`,`businessType`,`warningError`) SELECT `id`,`remainingTime`,`numItems`,`businessType`,`warningError` FROM `basket`")
        db.execSQL("DROP TABLE `basket`")
        db.execSQL("ALTER TABLE `_new_basket` RENAME TO `basket`")

        this.postMigrate.onPostMigrate(db)
    }

    private val postMigrate: AutoMigrationSpec = Version16AutoMigration()
}
