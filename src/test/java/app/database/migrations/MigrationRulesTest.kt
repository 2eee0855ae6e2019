/*
 * Builds the two basket tables in an in-memory SQLite connection, in the shape Migration10To11
 * starts from. It adds one campaign and one product, runs the migration and reads the product
 * back. The checks are that the old stock id and name reappear as the variation id and name, that
 * the quantity survives, and that new columns the copy leaves out start as NULL.
 */
package app.database.migrations

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MigrationRulesTest {

    /**
     * ":memory:" gives each call a fresh, empty database, so nothing carries over from one test to
     * another.
     */
    private fun open(): SQLiteConnection = AndroidSQLiteDriver().open(":memory:")

    @Test
    fun basketProductsKeepTheirRowsUnderTheNewVariationKey() {
        val db = open()
        db.execSQL("CREATE TABLE basket_campaign (id TEXT NOT NULL PRIMARY KEY, basketId TEXT NOT NULL, name TEXT NOT NULL, deliveryDate TEXT, deliveryAmount REAL)")
        db.execSQL("CREATE TABLE basket_campaign_product (stockId TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, campaignId TEXT NOT NULL, categoryId TEXT, categoryName TEXT, size TEXT, quantity INTEGER NOT NULL, maxQuantity INTEGER NOT NULL, productId TEXT, pricePvp REAL, price REAL NOT NULL, imageUrl TEXT, sellerId TEXT NOT NULL, sellerName TEXT NOT NULL, status TEXT NOT NULL)")
        db.execSQL("INSERT INTO basket_campaign VALUES ('c1', 'b1', 'Camp', NULL, NULL)")
        // Worked: stockId 's-42' and name 'Shirt M' are the values expected under variationId and
        // variationName after the migration.
        db.execSQL("INSERT INTO basket_campaign_product VALUES ('s-42', 'Shirt M', 'c1', NULL, NULL, 'M', 2, 5, 'p1', NULL, 19.9, NULL, 'sel', 'Seller', 'AVAILABLE')")

        Migration10To11().migrate(db)

        val row = db.prepare("SELECT variationId, variationName, quantity, color, productName FROM basket_campaign_product")
        // step returning true means the copied row exists; only that one row is read.
        assertTrue(row.step())
        assertEquals("s-42", row.getText(0))
        assertEquals("Shirt M", row.getText(1))
        assertEquals(2L, row.getLong(2))
        // the columns the copy does not list stay NULL
        assertTrue(row.isNull(3) && row.isNull(4))
        row.close()
        db.close()
    }
}
