/*
 * Moves schema 12 to 13 for member_address. It adds an isValidated flag, then rebuilds the table
 * so that every column except pk has a default. The rows are copied, the new table is swapped in
 * by drop and rename, and the connection is then handed to a post-migration callback.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.migration.AutoMigrationSpec

import app.migration.Version12AutoMigration

internal class Migration12To13 : Migration(12, 13) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `member_address` ADD COLUMN `isValidated` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_member_address` (`pk` INTEGER NOT NULL, `typePk` INTEGER NOT NULL DEFAULT 0, `zipCode` TEXT NOT NULL DEFAULT '', `streetType` TEXT NOT NULL DEFAULT '', `streetName` TEXT NOT NULL DEFAULT '', `streetNumber` TEXT NOT NULL DEFAULT '', `streetNumberType` TEXT NOT NULL DEFAULT '', `streetDetails` TEXT NOT NULL DEFAULT '', `houseFraction` TEXT NOT NULL DEFAULT '', `houseDetails` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT '', `cpf` TEXT NOT NULL DEFAULT '', `district` TEXT NOT NULL DEFAULT '', `memberFullName` TEXT NOT NULL DEFAULT '', `memberPhone` TEXT NOT NULL DEFAULT '', `isSelected` INTEGER NOT NULL DEFAULT 0, `isValidated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pk`))")
        // isValidated is not in the copy list, so every copied row takes the default 0. Any column
        // of the old table that is missing from the new definition is lost when the old table is
        // dropped.
        db.execSQL("INSERT INTO `_new_member_address` (`pk`,`typePk`,`zipCode`,`streetType`,`streetName`,`streetNumber`,`streetNumberType`,`streetDetails`,`houseFraction`,`houseDetails`,`city`,`state`,`cpf`,`district`,`memberFullName`,`memberPhone`,`isSelected`) SELECT `pk`,`typePk`,`zipCode`,`streetType`,`streetName`,`streetNumber`,`streetNumberType`,`streetDetails`,`houseFraction`,`houseDetails`,`city`,`state`,`cpf`,`district`,`memberFullName`,`memberPhone`,`isSelected` FROM `member_address`")
        db.execSQL("DROP TABLE `member_address`")
        db.execSQL("ALTER TABLE `_new_member_address` RENAME TO `member_address`")

        // Runs after the rename, so the callback sees the final member_address table.
        this.postMigrate.onPostMigrate(db)
    }

    private val postMigrate: AutoMigrationSpec = Version12AutoMigration()
}
