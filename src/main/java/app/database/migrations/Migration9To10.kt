/*
 * Moves the schema from version 9 to 10 by adding isSelected to payment_installments, with 0 for
 * existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration9To10 : Migration(9, 10) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `payment_installments` ADD COLUMN `isSelected` INTEGER NOT NULL DEFAULT 0")
    }
}
