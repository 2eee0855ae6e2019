/*
 * Moves schema 6 to 7 by adding a NOT NULL hasAddresses flag to member, which is set to 0 for
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration6To7 : Migration(6, 7) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `member` ADD COLUMN `hasAddresses` INTEGER NOT NULL DEFAULT 0")
    }
}
