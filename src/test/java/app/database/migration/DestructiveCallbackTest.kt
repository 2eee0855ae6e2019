/*
 * Opens one database file twice through the framework open helper, each time wrapping the test's
 * callback in DestructiveCallback. The first open, at version 1, creates a table and adds a row.
 * The second, at version 2, uses an upgrade that throws. The assertions check that the second open
 * does not fail and does not keep the old row: it comes back at the new version with the table
 * rebuilt empty.
 */
package app.database.migration

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The open callback that resets a database file older than its destructive version when the file's upgrade fails. */
@RunWith(RobolectricTestRunner::class)
class DestructiveCallbackTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The helper and DestructiveCallback get the same file name, and the wrapped callback's
     * version equals the requested one, so a later call with a higher version upgrades the same
     * file.
     */
    private fun open(version: Int, onUpgrade: () -> Unit = {}): SupportSQLiteDatabase =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("core.db").callback(
                DestructiveCallback("core.db", version, object : SupportSQLiteOpenHelper.Callback(version) {
                    // onCreate runs on a new or reset file, so the table also exists after a
                    // reset.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE entry (id TEXT)")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = onUpgrade()
                }),
            ).build(),
        ).writableDatabase

    @Test
    fun anOlderFileWhoseUpgradeFailsOpensAgainEmptyAtTheNewVersion() {
        open(1).apply { execSQL("INSERT INTO entry VALUES ('e1')") }.close()

        val db = open(2) { throw IllegalStateException("A migration from 1 to 2 was required but not found.") }

        assertEquals(2, db.version)
        // Zero rows with the table still present means the file was recreated and onCreate ran
        // again, rather than the upgrade.
        db.query("SELECT COUNT(*) FROM entry").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        db.close()
    }
}
