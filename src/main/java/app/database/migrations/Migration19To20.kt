/*
 * Moves schema 19 to 20 by adding a nullable REAL deliveryAmount column to basket_campaign, which
 * is NULL for existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration19To20 : Migration(19, 20) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `basket_campaign` ADD COLUMN `deliveryAmount` REAL DEFAULT NULL")
    }
}
