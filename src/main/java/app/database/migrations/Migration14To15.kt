/*
 * Moves schema 14 to 15 by adding a nullable promotionCode column to basket_pricing, which is NULL
 * for existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration14To15 : Migration(14, 15) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `basket_pricing` ADD COLUMN `promotionCode` TEXT DEFAULT NULL")
    }
}
