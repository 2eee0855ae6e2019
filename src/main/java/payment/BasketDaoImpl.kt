/*
 * Reads and writes payment agreement rows of payment_agreements through Room's connection API.
 * Each read prepares a statement, maps every row with readAll and closes the statement in finally;
 * writes go through execute or the insert adapter on a write connection inside a transaction.
 * observeAll is a flow that Room runs again whenever the table changes, and replaceAll runs
 * AgreementDao's own default body inside one transaction.
 */
package payment

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converter.CardBrandCodec
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import payment3.PaymentAgreementEntity

/** Room implementation of [AgreementDao] over the `payment_agreements` table. */
class BasketDaoImpl(private val database: RoomDatabase) : AgreementDao {

    /**
     * One adapter serves every upsert call.
     */
    private val insertAdapter: EntityInsertAdapter<PaymentAgreementEntity> = AgreementInsertAdapter()

    /**
     * Wrapping the interface's default body keeps all its steps in one transaction, so a failure
     * partway rolls them all back.
     */
    override suspend fun replaceAll(items: List<PaymentAgreementEntity>) =
        performInTransactionSuspending(database) { super.replaceAll(items) }

    /**
     * The statement has no parameters, so the binder does nothing.
     */
    override suspend fun clearAll() = execute("DELETE FROM payment_agreements") {}

    /**
     * Room re-runs this query and emits a new list each time payment_agreements is written.
     */
    override fun observeAll(): Flow<List<PaymentAgreementEntity>> =
        createFlow(database, false, arrayOf("payment_agreements")) { connection ->
            val statement = connection.prepare("SELECT * FROM payment_agreements")
            try { readAll(statement) } finally { statement.close() }
        }

    /**
     * A read-only connection with no transaction.
     */
    override suspend fun fetchAgreements(): List<PaymentAgreementEntity> =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM payment_agreements")
            try { readAll(statement) } finally { statement.close() }
        }

    override suspend fun fetchByBin(binPrefix: String?): PaymentAgreementEntity? =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM payment_agreements WHERE bin LIKE ? LIMIT 1")
            try {
                if (binPrefix == null) statement.bindNull(1) else statement.bindText(1, binPrefix)
                readAll(statement).firstOrNull()
            } finally {
                statement.close()
            }
        }

    /**
     * The selection flag is an Int (1 selected, 0 not) bound as a long.
     */
    override suspend fun updateSelection(id: String, selected: Int) =
        execute("UPDATE payment_agreements SET isSelected = ? WHERE id = ?") {
            it.bindLong(1, selected.toLong())
            it.bindText(2, id)
        }

    override suspend fun deleteById(id: String) =
        execute("DELETE FROM payment_agreements WHERE id = ?") { it.bindText(1, id) }

    override suspend fun upsert(item: Any) {
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, item as PaymentAgreementEntity)
        }
    }

    /**
     * Runs one write statement: bind fills its parameters, a single step executes it, and finally
     * closes it even when binding or stepping throws.
     */
    private suspend fun execute(sql: String, bind: (SQLiteStatement) -> Unit) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                bind(statement)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private fun readAll(statement: SQLiteStatement): List<PaymentAgreementEntity> {
        // Indexes are looked up by name once per query, so the column order of SELECT * does not
        // matter; a missing column throws.
        val id = getColumnIndexOrThrow(statement, "id")
        val holder = getColumnIndexOrThrow(statement, "holder")
        val bin = getColumnIndexOrThrow(statement, "bin")
        val last = getColumnIndexOrThrow(statement, "last")
        val cseKey = getColumnIndexOrThrow(statement, "cseKey")
        val pspName = getColumnIndexOrThrow(statement, "pspName")
        val cseDate = getColumnIndexOrThrow(statement, "cseDate")
        val expiredDate = getColumnIndexOrThrow(statement, "expiredDate")
        val cvvVisible = getColumnIndexOrThrow(statement, "isCVVVisible")
        val type = getColumnIndexOrThrow(statement, "type")
        val selected = getColumnIndexOrThrow(statement, "isSelected")
        val rows = mutableListOf<PaymentAgreementEntity>()
        // step answers false past the last row, so an empty table gives an empty list.
        while (statement.step()) {
            // The Int flags are read as longs and narrowed, and the stored card type text is
            // decoded by CardBrandCodec.
            rows += PaymentAgreementEntity(
                statement.getText(id), statement.getText(holder), statement.getText(bin),
                statement.getText(last), statement.getText(cseKey), statement.getText(pspName),
                statement.getText(cseDate), statement.getText(expiredDate),
                statement.getLong(cvvVisible).toInt(), CardBrandCodec.decode(statement.getText(type)),
                statement.getLong(selected).toInt()
            )
        }
        return rows
    }

    companion object {
        /**
         * Room asks each DAO for its type converters; this one lists none.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
