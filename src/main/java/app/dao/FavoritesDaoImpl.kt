/*
 * Reads and writes favorite brands with prepared statements on Room's connections. Reads run
 * read-only outside a transaction, writes run in their own writable transaction, and the two flows
 * run again after each write to favorite_brands. Every date argument goes through dateText before
 * it is bound as text, and read parses fetchDate back into a date.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converters.DateConverter2
import favorites.FavoriteBrandEntity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Room-style DAO over the `favorite_brands` table for FavoriteBrandRepository, written like
 * FavoriteBrandDaoImpl. The Long dates are epoch milliseconds, compared with the stored fetchDate
 * text after the same DateConverter2 conversion.
 */
class FavoritesDaoImpl(private val database: RoomDatabase) : FavoriteBrandRepository {

    /**
     * Reuses the insert adapter nested in FavoriteBrandDaoImpl, so both DAOs write rows the same
     * way.
     */
    private val insertAdapter = FavoriteBrandDaoImpl.BrandInsertAdapter()

    override fun observeBrands(): Flow<List<FavoriteBrandEntity>> =
        createFlow(database, false, arrayOf("favorite_brands")) { query(it, "SELECT * FROM favorite_brands") }

    /**
     * Strictly older: a row whose fetchDate text equals the cutoff's text is kept. The comparison
     * is done on text, so it follows the order of the strings DateConverter2 produces.
     */
    override suspend fun deleteOlderThan(cutoffDate: Long) =
        execute("DELETE FROM favorite_brands WHERE fetchDate < ?", dateText(cutoffDate))

    override suspend fun deleteAll() = execute("DELETE FROM favorite_brands")

    /**
     * Strictly after: a row exactly at the timestamp is left out here, while fetchBrandsSince
     * includes it.
     */
    override suspend fun fetchBrandsAfter(timestamp: Long): List<FavoriteBrandEntity> =
        performSuspending(database, true, false) {
            query(it, "SELECT * FROM favorite_brands WHERE fetchDate > ?", dateText(timestamp))
        }

    override suspend fun clearCache() = deleteAll()

    /**
     * COUNT(*) yields one row, so the 0 branch is only a fallback; the count is emitted again
     * after every write to favorite_brands.
     */
    override fun observeBrandCount(): Flow<Int> =
        createFlow(database, false, arrayOf("favorite_brands")) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM favorite_brands")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    override suspend fun loadBrands(): List<FavoriteBrandEntity> = fetchBrands()

    override suspend fun fetchBrands(): List<FavoriteBrandEntity> =
        performSuspending(database, true, false) { query(it, "SELECT * FROM favorite_brands") }

    override suspend fun fetchBrandsSince(date: Long): List<FavoriteBrandEntity> =
        performSuspending(database, true, false) {
            query(it, "SELECT * FROM favorite_brands WHERE fetchDate >= ?", dateText(date))
        }

    override suspend fun insertBrands(brands: List<FavoriteBrandEntity>) =
        performSuspending(database, false, true) { insertAdapter.insert(it, brands) }

    // Untyped entry point of the base interface; forwards to the typed insert.
    override suspend fun upsert(item: Any) = insertBrands(listOf(item as FavoriteBrandEntity))

    /**
     * The instant is first shifted to the device's zone: 0 ms in a UTC−3 zone becomes
     * 1969-12-31T21:00 before DateConverter2 turns it into text. The same millis can therefore
     * give different text in another zone, and the !! throws if the converter returns null.
     */
    private fun dateText(millis: Long): String =
        DateConverter2.toText(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()))!!

    private suspend fun execute(sql: String, vararg args: String) =
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                args.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
                statement.step()
            } finally {
                statement.close()
            }
        }

    private fun query(connection: SQLiteConnection, sql: String, vararg args: String): List<FavoriteBrandEntity> {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
            val brands = ArrayList<FavoriteBrandEntity>()
            while (statement.step()) brands.add(read(statement))
            return brands
        } finally {
            statement.close()
        }
    }

    /**
     * fetchDate must parse back into a date; if DateConverter2.fromText returns null, the !!
     * throws.
     */
    private fun read(s: SQLiteStatement) = FavoriteBrandEntity(
        s.getText(getColumnIndexOrThrow(s, "id")),
        s.getText(getColumnIndexOrThrow(s, "name")),
        DateConverter2.fromText(s.getText(getColumnIndexOrThrow(s, "fetchDate")))!!,
    )

    companion object {
        // No converters are registered because DateConverter2 is called directly.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
