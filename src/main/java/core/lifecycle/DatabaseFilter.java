/*
 * Callback that decides whether a given SQLite database is accepted.
 */
package core.lifecycle;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseFilter {

    boolean accept(SQLiteDatabase db);
}
