/*
 * Room auto-migration hook that adds no schema work of its own and only logs a debug message after
 * migration completes.
 */
package app.migration

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.Logger

class Version10AutoMigration : AutoMigrationSpec {
  override fun onPostMigrate(db: SupportSQLiteDatabase) {
    super.onPostMigrate(db)
    Logger.debug("Version10AutoMigration executed successfully")
  }
}
