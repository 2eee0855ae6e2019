/*
 * Moves schema 15 to 16 by creating the favorite_brands table keyed by id. IF NOT EXISTS leaves an
 * existing table untouched.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration15To16 : Migration(15, 16) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_brands` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `fetchDate` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
