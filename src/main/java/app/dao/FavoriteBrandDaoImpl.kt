/*
 * Stores and reads favorite_brands rows through Room's SQLite connection API. Each method runs its
 * SQL inside performSuspending, which hands the block a connection. Inserts go through the nested
 * insert adapter, which supplies the INSERT OR REPLACE text and binds an entity's fields. Dates
 * become text through DateConverter2 on the way in and are parsed back on the way out. Every
 * prepared statement is closed in a finally block, so a failed step or conversion still releases
 * it.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converters.DateConverter2
import favorites.FavoriteBrandEntity

class FavoriteBrandDaoImpl(private val database: RoomDatabase) : AddressDao {

    private val deleteAdapter: EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>
    private val insertAdapter: EntityInsertAdapter<FavoriteBrandEntity>
    private val updateAdapter: EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>

    init {
        this.insertAdapter = BrandInsertAdapter()
        this.deleteAdapter = BrandDeleteAdapter()
        this.updateAdapter = BrandUpdateAdapter()
    }

    /**
     * Runs writable inside a transaction, so a row that breaks a unique constraint replaces the
     * stored one because of the adapter's OR REPLACE.
     */
    suspend fun insertBrand(brand: FavoriteBrandEntity) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, brand)
        }
    }

    /**
     * All elements are written inside the one transaction this call opens, and an empty collection
     * writes nothing.
     */
    override suspend fun insertBrands(brands: Collection<FavoriteBrandEntity>) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, brands)
        }
    }

    override suspend fun deleteAll() {
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM favorite_brands")
            try {
                // A single step executes the DELETE, and since it returns no rows its result is
                // ignored.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getAllBrands(): List<FavoriteBrandEntity> {
        return performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM favorite_brands")
            try {
                // Columns are found by name, so the order SELECT * returns them in does not
                // matter, and a missing column throws before any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val fetchDateIndex = getColumnIndexOrThrow(statement, "fetchDate")
                val brands = ArrayList<FavoriteBrandEntity>()
                // step returns true once per row and false after the last, so an empty table
                // yields an empty list.
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    val name = statement.getText(nameIndex)
                    // A NULL column is passed to the converter as null, and if the converter
                    // yields null the whole read fails with IllegalStateException, so no partial
                    // list is returned.
                    val fetchDate = DateConverter2.fromText(
                        if (statement.isNull(fetchDateIndex)) null else statement.getText(fetchDateIndex)
                    ) ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    brands.add(FavoriteBrandEntity(id, name, fetchDate))
                }
                brands
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun deleteBrandById(id: String) {
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM favorite_brands where id=?")
            try {
                // SQLite parameters are 1-based, and an id with no matching row deletes nothing
                // without raising an error.
                statement.bindText(1, id)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    // Untyped entry point of the base interface; forwards to the typed insert.
    override suspend fun upsert(brand: Any) = insertBrand(brand as FavoriteBrandEntity)

    internal class BrandInsertAdapter : EntityInsertAdapter<FavoriteBrandEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `favorite_brands` (`id`,`name`,`fetchDate`) VALUES (?,?,?)"

        // The parameter order must match the column list in createQuery: 1 id, 2 name, 3
        // fetchDate. A date that converts to null is stored as SQL NULL.
        override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            val fetchDateText = DateConverter2.toText(entity.fetchDate)
            if (fetchDateText == null) statement.bindNull(3) else statement.bindText(3, fetchDateText)
        }
    }

    internal class BrandDeleteAdapter : EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>() {
        override fun createQuery(): String = "DELETE FROM `favorite_brands` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
            statement.bindText(1, entity.id)
        }
    }

    internal class BrandUpdateAdapter : EntityDeleteOrUpdateAdapter<FavoriteBrandEntity>() {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `favorite_brands` SET `id` = ?,`name` = ?,`fetchDate` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: FavoriteBrandEntity) {
            // Parameters 1 to 3 carry the new values and parameter 4 repeats the id for the WHERE
            // clause, so the row is matched by the id the entity already holds.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            val fetchDateText = DateConverter2.toText(entity.fetchDate)
            if (fetchDateText == null) statement.bindNull(3) else statement.bindText(3, fetchDateText)
            statement.bindText(4, entity.id)
        }
    }

    companion object {
        fun requiredTypes(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
