/*
 * Room auto-migration spec whose two post-migration hooks, for the support database and for the
 * SQLite connection, only run the interface's default behaviour and add no steps of their own.
 */
package app.migration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PostMigrationHelper implements AutoMigrationSpec {

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        AutoMigrationSpec.super.onPostMigrate(db);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        AutoMigrationSpec.super.onPostMigrate(connection);
    }
}
