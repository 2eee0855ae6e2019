/*
 * Moves schema 13 to 14 for member. It adds hasCPFValidated, then rebuilds the table with that
 * column as NOT NULL with default 0. The rows are copied, the tables are swapped by drop and
 * rename, and a post-migration callback is called last.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.migration.AutoMigrationSpec

import app.migration.Version13AutoMigration

internal class Migration13To14 : Migration(13, 14) {

    override fun migrate(db: SQLiteConnection) {
        db.execSQL("ALTER TABLE `member` ADD COLUMN `hasCPFValidated` INTEGER NOT NULL DEFAULT 0")
        // cpf keeps its '' default and registeredDate stays nullable, as earlier migrations added
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_member` (`pk` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `lastName1` TEXT NOT NULL, `lastName2` TEXT NOT NULL, `phone` TEXT NOT NULL, `mobile` TEXT NOT NULL, `birthdate` TEXT, `sex` TEXT NOT NULL, `lastDeliveryZone` TEXT NOT NULL, `publisherCode` TEXT NOT NULL, `frequency` TEXT NOT NULL, `channels` TEXT NOT NULL, `cpf` TEXT NOT NULL DEFAULT '', `registeredDate` TEXT, `hasCPFValidated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pk`))")
        // hasCPFValidated is not copied, so each row gets 0. hasAddresses, which Migration6To7
        // added, is not in the new definition and does not survive the drop.
        db.execSQL("INSERT INTO `_new_member` (`pk`,`email`,`name`,`lastName1`,`lastName2`,`phone`,`mobile`,`birthdate`,`sex`,`lastDeliveryZone`,`publisherCode`,`frequency`,`channels`,`cpf`,`registeredDate`) SELECT `pk`,`email`,`name`,`lastName1`,`lastName2`,`phone`,`mobile`,`birthdate`,`sex`,`lastDeliveryZone`,`publisherCode`,`frequency`,`channels`,`cpf`,`registeredDate` FROM `member`")
        db.execSQL("DROP TABLE `member`")
        db.execSQL("ALTER TABLE `_new_member` RENAME TO `member`")

        this.postMigrate.onPostMigrate(db)
    }

    private val postMigrate: AutoMigrationSpec = Version13AutoMigration()
}
