/*
 * Moves schema 4 to 5 by rebuilding member_address so that every column except pk has a default.
 * The new table is created, all 21 columns are copied, the old table is dropped and the new one is
 * renamed.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class Migration4To5 : Migration(4, 5) {

    override fun migrate(db: SQLiteConnection) {
        // The defaults apply to inserts that omit a column. For example, a row inserted with only
        // pk 7 gets zipCode '' and isSelected 0. An explicit NULL is still rejected by NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_member_address` (`pk` INTEGER NOT NULL, `typePk` INTEGER NOT NULL DEFAULT 0, `zipCode` TEXT NOT NULL DEFAULT '', `streetType` TEXT NOT NULL DEFAULT '', `streetName` TEXT NOT NULL DEFAULT '', `streetDescription` TEXT NOT NULL DEFAULT '', `streetNumberType` TEXT NOT NULL DEFAULT '', `streetNumber` TEXT NOT NULL DEFAULT '', `streetNumberDescription` TEXT NOT NULL DEFAULT '', `streetDetails` TEXT NOT NULL DEFAULT '', `houseFraction` TEXT NOT NULL DEFAULT '', `houseFloor` TEXT NOT NULL DEFAULT '', `houseDetails` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT '', `cpf` TEXT NOT NULL DEFAULT '', `district` TEXT NOT NULL DEFAULT '', `memberFullName` TEXT NOT NULL DEFAULT '', `memberPhone` TEXT NOT NULL DEFAULT '', `isSelected` INTEGER NOT NULL DEFAULT 0, `summaryDeliveryId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pk`))")
        // Both sides name their columns, so the order in the new table, with streetNumberType
        // before streetNumber, does not need to match the old table's order.
        db.execSQL("INSERT INTO `_new_member_address` (`pk`,`typePk`,`zipCode`,`streetType`,`streetName`,`streetDescription`,`streetNumberType`,`streetNumber`,`streetNumberDescription`,`streetDetails`,`houseFraction`,`houseFloor`,`houseDetails`,`city`,`state`,`cpf`,`district`,`memberFullName`,`memberPhone`,`isSelected`,`summaryDeliveryId`) SELECT `pk`,`typePk`,`zipCode`,`streetType`,`streetName`,`streetDescription`,`streetNumberType`,`streetNumber`,`streetNumberDescription`,`streetDetails`,`houseFraction`,`houseFloor`,`houseDetails`,`city`,`state`,`cpf`,`district`,`memberFullName`,`memberPhone`,`isSelected`,`summaryDeliveryId` FROM `member_address`")
        db.execSQL("DROP TABLE `member_address`")
        db.execSQL("ALTER TABLE `_new_member_address` RENAME TO `member_address`")
    }
}
