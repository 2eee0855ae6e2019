/*
 * Moves schema 17 to 18 by adding hasSMSValidated to member. The column is NOT NULL, so it needs
 * the default, and existing rows get 0.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration17To18 : Migration(17, 18) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `member` ADD COLUMN `hasSMSValidated` INTEGER NOT NULL DEFAULT 0")
    }
}
