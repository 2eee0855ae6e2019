/*
 * Reads and writes the basket tables with prepared SQLite statements on Room's connections. Reads
 * run read-only outside a transaction, and each single write runs in its own writable transaction.
 * The observe methods wrap a query in a flow that Room runs again whenever the named table is
 * written. The private execute and query helpers bind every argument as text from index 1 and
 * close the statement even when a step throws, and the read functions map the current row to an
 * entity by column name. The two multi-table saves are default methods of BasketRepository, and
 * this class wraps each one in a single transaction.
 */
package app.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.payment.model.BasketItemInput
import basket2.BasketCampaignEntity
import basket2.BasketCampaignProductEntity
import basket2.BasketCampaignSLAEntity
import basket2.BasketEntity
import basket2.BasketPricingEntity
import converters.ActionCodec
import converters.BusinessTypeCodec
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Room-style DAO over the basket tables (basket, basket_pricing, basket_campaign,
 * basket_campaign_product, basket_campaign_sla), written like the other generated DAOs here.
 */
class CredentialsDaoImpl(private val database: RoomDatabase) : BasketRepository {

    /**
     * Built once and reused; each adapter serves the upsert of its own table, and the product
     * adapter also serves addProduct.
     */
    private val basketAdapter = BasketInsertionAdapter()
    private val pricingAdapter = BasketPricingInsertionAdapter()
    private val campaignAdapter = BasketCampaignInsertionAdapter()
    private val productAdapter = BasketCampaignProductInsertionAdapter()
    private val slaAdapter = BasketCampaignSlaInsertionAdapter()

    /**
     * Emits the single basket row, or null when the table is empty, and emits again after every
     * write to basket.
     */
    override fun observeBasket(): Flow<BasketEntity?> =
        createFlow(database, false, arrayOf("basket")) { connection ->
            query(connection, "SELECT * FROM basket LIMIT 1") { readBasket(it) }.firstOrNull()
        }

    /**
     * Clears only the basket table; campaign, product, delivery and pricing rows stay until their
     * own clear methods run.
     */
    override suspend fun clearBasket() = execute("DELETE FROM basket")

    /**
     * This flow is run again only on writes to basket_campaign and emits every row of that table.
     */
    override fun observeCampaigns(): Flow<List<BasketCampaignEntity?>> =
        createFlow(database, false, arrayOf("basket_campaign")) { connection ->
            query(connection, "SELECT * FROM basket_campaign") { readCampaign(it) }
        }

    override fun observeItems(): Flow<List<BasketCampaignProductEntity?>> =
        createFlow(database, false, arrayOf("basket_campaign_product")) { connection ->
            query(connection, "SELECT * FROM basket_campaign_product") { readProduct(it) }
        }

    override fun observeDelivery(): Flow<List<BasketCampaignSLAEntity?>> =
        createFlow(database, false, arrayOf("basket_campaign_sla")) { connection ->
            query(connection, "SELECT * FROM basket_campaign_sla") { readSla(it) }
        }

    override fun observePricings(): Flow<List<BasketPricingEntity?>> =
        createFlow(database, false, arrayOf("basket_pricing")) { connection ->
            query(connection, "SELECT * FROM basket_pricing") { readPricing(it) }
        }

    // Room runs the DAO's own two-step writes (the basket cleared then stored; campaigns then their products) each in one
    // transaction, so that a second basket load meanwhile does not clear the campaigns whose products are being stored
    override suspend fun saveBasket(basket: BasketEntity) = performInTransactionSuspending(database) { super.saveBasket(basket) }

    /**
     * The three lists are also written under one transaction, so if any write throws, all three
     * are rolled back.
     */
    override suspend fun saveBasketState(
        campaigns: List<BasketCampaignEntity?>,
        products: List<BasketCampaignProductEntity?>,
        slas: List<BasketCampaignSLAEntity?>,
    ) = performInTransactionSuspending(database) { super.saveBasketState(campaigns, products, slas) }

    /**
     * Runs writable and in a transaction; the adapter decides what happens when a row's key
     * already exists.
     */
    override suspend fun upsertBasket(basket: BasketEntity) =
        performSuspending(database, false, true) { basketAdapter.insert(it, basket) }

    override suspend fun upsertPricings(pricings: List<BasketPricingEntity?>) =
        performSuspending(database, false, true) { pricingAdapter.insert(it, pricings) }

    override suspend fun upsertCampaigns(campaigns: List<BasketCampaignEntity?>) =
        performSuspending(database, false, true) { campaignAdapter.insert(it, campaigns) }

    override suspend fun upsertProducts(products: List<BasketCampaignProductEntity?>) =
        performSuspending(database, false, true) { productAdapter.insert(it, products) }

    override suspend fun upsertSlas(slas: List<BasketCampaignSLAEntity?>) =
        performSuspending(database, false, true) { slaAdapter.insert(it, slas) }

    /**
     * Uses the same adapter as upsertProducts, but for a single product.
     */
    override suspend fun addProduct(product: BasketCampaignProductEntity?) =
        performSuspending(database, false, true) { productAdapter.insert(it, product) }

    /**
     * The code is matched against variationId. No match gives null, and when several rows share
     * the code, the first row SQLite returns is used.
     */
    override suspend fun findByCode(code: String): BasketCampaignProductEntity? =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM basket_campaign_product WHERE variationId = ?", code) {
                readProduct(it)
            }.firstOrNull()
        }

    /**
     * Deletes every product row with that variationId; an unknown code deletes nothing and raises
     * no error.
     */
    override suspend fun removeItem(code: String) =
        execute("DELETE FROM basket_campaign_product WHERE variationId = ?", code)

    /**
     * Reads only column 0, the id, of the first basket row, and gives null when there is no
     * basket.
     */
    override suspend fun getBasketId(): String? =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT id FROM basket LIMIT 1") { it.getText(0) }.firstOrNull()
        }

    override suspend fun getItem(code: String): BasketCampaignProductEntity? = findByCode(code)

    /**
     * COUNT(*) always returns one row, so first() has a row to take. It counts product rows, not
     * quantities: two rows with quantity 3 each give 2.
     */
    override suspend fun getItemCount(): Int =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT COUNT(*) FROM basket_campaign_product") { it.getLong(0).toInt() }
                .first()
        }

    /**
     * Matched on the campaign's own id, not on basketId.
     */
    override suspend fun getCampaign(code: String): BasketCampaignEntity? =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM basket_campaign WHERE id = ?", code) { readCampaign(it) }
                .firstOrNull()
        }

    // The pricing rows of the given type are dropped before the new ones are written.
    override suspend fun applyVoucher(input: BasketItemInput) =
        execute("DELETE FROM basket_pricing WHERE type = ?", ActionCodec.encode(input))

    /**
     * The type is encoded with the same ActionCodec that readPricing uses to decode, so the query
     * compares stored text with encoded text.
     */
    override suspend fun getPricings(type: BasketItemInput): List<BasketPricingEntity> =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM basket_pricing WHERE type = ?", ActionCodec.encode(type)) {
                readPricing(it)
            }
        }

    override suspend fun getAllPricings(): List<BasketPricingEntity> =
        performSuspending(database, true, false) { connection ->
            query(connection, "SELECT * FROM basket_pricing") { readPricing(it) }
        }

    /**
     * Removes every pricing row of every type, while the basket, campaigns and products stay.
     */
    override suspend fun refreshBasket() = execute("DELETE FROM basket_pricing")

    /**
     * The explicit Unit lets the block end on the Boolean from step() without returning it. Every
     * row with that variationId gets the new quantity, and nothing changes when no row matches.
     */
    override suspend fun updateQuantity(code: String, quantity: Int) =
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare("UPDATE basket_campaign_product SET quantity = ? WHERE variationId = ?")
            try {
                // Parameters are numbered from 1 in the order of the ? marks: quantity first, then
                // the code.
                statement.bindLong(1, quantity.toLong())
                statement.bindText(2, code)
                statement.step()
            } finally {
                // Closing in finally frees the statement even when binding or stepping throws.
                statement.close()
            }
        }

    /**
     * Clears only basket_campaign; the products that point to those campaigns are removed
     * separately by clearProducts.
     */
    override suspend fun clearCampaigns() = execute("DELETE FROM basket_campaign")

    override suspend fun clearProducts() = execute("DELETE FROM basket_campaign_product")

    /**
     * Runs one statement in a writable transaction and binds each argument as text at index + 1,
     * because SQLite parameters start at 1.
     */
    private suspend fun execute(sql: String, vararg args: String) =
        performSuspending<Unit>(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                args.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
                // A single step() runs a DELETE or an UPDATE to completion, and its Boolean result
                // is dropped.
                statement.step()
            } finally {
                statement.close()
            }
        }

    /**
     * Works on whatever connection it is handed, so both the createFlow blocks and the
     * performSuspending blocks use it. read is called once for each row while the statement sits
     * on that row.
     */
    private fun <T> query(
        connection: SQLiteConnection,
        sql: String,
        vararg args: String,
        read: (SQLiteStatement) -> T
    ): List<T> {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
            val rows = ArrayList<T>()
            // step() returns false after the last row, so a query with no matches gives an empty
            // list.
            while (statement.step()) rows.add(read(statement))
            return rows
        } finally {
            // The statement is closed before the caller sees the list, so read must copy values
            // out and not keep the statement.
            statement.close()
        }
    }

    /**
     * Checks isNull first, so a NULL column becomes Kotlin null rather than being read as text.
     */
    private fun SQLiteStatement.textOrNull(index: Int) = if (isNull(index)) null else getText(index)

    private fun SQLiteStatement.doubleOrNull(index: Int) = if (isNull(index)) null else getDouble(index)

    /**
     * getColumnIndexOrThrow finds each column by name and throws when the column is missing. The
     * arguments are positional and must stay in the entity's constructor order, and remainingTime
     * is the only nullable Long.
     */
    private fun readBasket(s: SQLiteStatement) = BasketEntity(
        s.getText(getColumnIndexOrThrow(s, "id")),
        getColumnIndexOrThrow(s, "remainingTime").let { if (s.isNull(it)) null else s.getLong(it) },
        s.getLong(getColumnIndexOrThrow(s, "numItems")).toInt(),
        BusinessTypeCodec.decode(s.getText(getColumnIndexOrThrow(s, "businessType"))),
        s.textOrNull(getColumnIndexOrThrow(s, "warningError")),
    )

    /**
     * The type column is decoded with the same ActionCodec that encodes the type in getPricings
     * and applyVoucher.
     */
    private fun readPricing(s: SQLiteStatement) = BasketPricingEntity(
        s.getLong(getColumnIndexOrThrow(s, "id")).toInt(),
        s.getText(getColumnIndexOrThrow(s, "basketId")),
        s.getText(getColumnIndexOrThrow(s, "description")),
        s.getDouble(getColumnIndexOrThrow(s, "amount")),
        s.textOrNull(getColumnIndexOrThrow(s, "promotionCode")),
        ActionCodec.decode(s.getText(getColumnIndexOrThrow(s, "type"))),
    )

    /**
     * deliveryDate and deliveryAmount may be NULL and come back as null.
     */
    private fun readCampaign(s: SQLiteStatement) = BasketCampaignEntity(
        s.getText(getColumnIndexOrThrow(s, "id")),
        s.getText(getColumnIndexOrThrow(s, "basketId")),
        s.getText(getColumnIndexOrThrow(s, "name")),
        s.textOrNull(getColumnIndexOrThrow(s, "deliveryDate")),
        s.doubleOrNull(getColumnIndexOrThrow(s, "deliveryAmount")),
    )

    /**
     * Eight of the seventeen columns may be NULL. The others are read with getters that expect a
     * value, so the order here must match BasketCampaignProductEntity's parameters.
     */
    private fun readProduct(s: SQLiteStatement) = BasketCampaignProductEntity(
        s.getText(getColumnIndexOrThrow(s, "variationId")),
        s.getText(getColumnIndexOrThrow(s, "variationName")),
        s.getText(getColumnIndexOrThrow(s, "campaignId")),
        s.textOrNull(getColumnIndexOrThrow(s, "categoryId")),
        s.textOrNull(getColumnIndexOrThrow(s, "categoryName")),
        s.textOrNull(getColumnIndexOrThrow(s, "size")),
        s.textOrNull(getColumnIndexOrThrow(s, "color")),
        s.getLong(getColumnIndexOrThrow(s, "quantity")).toInt(),
        s.getLong(getColumnIndexOrThrow(s, "maxQuantity")).toInt(),
        s.textOrNull(getColumnIndexOrThrow(s, "productId")),
        s.textOrNull(getColumnIndexOrThrow(s, "productName")),
        s.doubleOrNull(getColumnIndexOrThrow(s, "pricePvp")),
        s.getDouble(getColumnIndexOrThrow(s, "price")),
        s.textOrNull(getColumnIndexOrThrow(s, "imageUrl")),
        s.getText(getColumnIndexOrThrow(s, "sellerId")),
        s.getText(getColumnIndexOrThrow(s, "sellerName")),
        s.getText(getColumnIndexOrThrow(s, "status")),
    )

    /**
     * isSelected is stored as an integer and kept as an Int rather than a Boolean.
     */
    private fun readSla(s: SQLiteStatement) = BasketCampaignSLAEntity(
        s.getText(getColumnIndexOrThrow(s, "id")),
        s.getText(getColumnIndexOrThrow(s, "campaignId")),
        s.getText(getColumnIndexOrThrow(s, "slaId")),
        s.getLong(getColumnIndexOrThrow(s, "itemIndex")).toInt(),
        s.getText(getColumnIndexOrThrow(s, "deliveryChannel")),
        s.getText(getColumnIndexOrThrow(s, "name")),
        s.getText(getColumnIndexOrThrow(s, "deliveryDate")),
        s.getDouble(getColumnIndexOrThrow(s, "price")),
        s.getLong(getColumnIndexOrThrow(s, "isSelected")).toInt(),
    )

    companion object {
        // No type converters are listed because the codecs are called directly in the queries and
        // the read functions.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
