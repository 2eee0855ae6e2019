/*
 * Moves schema 18 to 19 by adding three NOT NULL columns to payment_installments. Each has a
 * default that existing rows take: 0, '' and ''.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration18To19 : Migration(18, 19) {

    override fun migrate(db: SQLiteConnection) {
        // index is backquoted because it is an SQL keyword.
        db.execSQL("ALTER TABLE `payment_installments` ADD COLUMN `index` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `payment_installments` ADD COLUMN `totalFormatted` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `payment_installments` ADD COLUMN `paymentSystemId` TEXT NOT NULL DEFAULT ''")
    }
}
