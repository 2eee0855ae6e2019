/*
 * Moves schema 11 to 12 by adding a nullable registeredDate column to member, which is NULL for
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration11To12 : Migration(11, 12) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `member` ADD COLUMN `registeredDate` TEXT DEFAULT NULL")
    }
}
