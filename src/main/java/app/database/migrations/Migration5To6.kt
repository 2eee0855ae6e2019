/*
 * Moves schema 5 to 6 by adding a NOT NULL cpf column to member, which holds '' for existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration5To6 : Migration(5, 6) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `member` ADD COLUMN `cpf` TEXT NOT NULL DEFAULT ''")
    }
}
