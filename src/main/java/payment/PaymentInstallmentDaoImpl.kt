/*
 * Reads and writes payment installment rows of payment_installments through Room's connection API.
 * Reads prepare a statement, map every row with readAll and close it in finally. save and fetch
 * run InstallmentDao's own default bodies inside one transaction, deleteAll and clear both run
 * deleteRows, and observeAll is a flow that Room runs again whenever the table changes.
 */
package payment

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import converters.DefaultNameCodec
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import payment3.PaymentInstallmentEntity

/** Room implementation of [InstallmentDao] over the `payment_installments` table. */
class PaymentInstallmentDaoImpl(private val database: RoomDatabase) : InstallmentDao {

    private val insertAdapter: EntityInsertAdapter<PaymentInstallmentEntity> = InstallmentInsertAdapter()

    /**
     * The interface's default body runs in one transaction, so its steps commit or roll back
     * together.
     */
    override suspend fun save(items: List<PaymentInstallmentEntity>) =
        performInTransactionSuspending(database) { super.save(items) }

    /**
     * In a transaction so everything the default body reads sees one state of the database.
     */
    override suspend fun fetch(id: String) =
        performInTransactionSuspending(database) { super.fetch(id) }

    /**
     * Both deleteAll and clear remove every row through the same statement.
     */
    override suspend fun deleteAll() = deleteRows()

    override suspend fun clear() = deleteRows()

    /**
     * A read-only connection with no transaction.
     */
    override suspend fun loadAll(): List<PaymentInstallmentEntity> =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM payment_installments")
            try { readAll(statement) } finally { statement.close() }
        }

    /**
     * Room emits a new list each time payment_agreements' sibling table payment_installments is
     * written.
     */
    override fun observeAll(): Flow<List<PaymentInstallmentEntity>> =
        createFlow(database, false, arrayOf("payment_installments")) { connection ->
            val statement = connection.prepare("SELECT * FROM payment_installments")
            try { readAll(statement) } finally { statement.close() }
        }

    override suspend fun upsert(item: Any) {
        // Runs on a write connection inside a transaction.
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, item as PaymentInstallmentEntity)
        }
    }

    private suspend fun deleteRows() {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM payment_installments")
            // A single step executes the delete; the statement is closed even when it throws.
            try { statement.step() } finally { statement.close() }
        }
    }

    private fun readAll(statement: SQLiteStatement): List<PaymentInstallmentEntity> {
        // Indexes are looked up by name once per query; a missing column throws before any row is
        // read.
        val id = getColumnIndexOrThrow(statement, "id")
        val index = getColumnIndexOrThrow(statement, "index")
        val name = getColumnIndexOrThrow(statement, "name")
        val subtype = getColumnIndexOrThrow(statement, "subtype")
        val rateInfo = getColumnIndexOrThrow(statement, "rateInfo")
        val totalFormatted = getColumnIndexOrThrow(statement, "totalFormatted")
        val totalAmount = getColumnIndexOrThrow(statement, "totalAmount")
        val interestRate = getColumnIndexOrThrow(statement, "interestRate")
        val selected = getColumnIndexOrThrow(statement, "isSelected")
        val paymentSystemId = getColumnIndexOrThrow(statement, "paymentSystemId")
        val rows = mutableListOf<PaymentInstallmentEntity>()
        // step answers false past the last row, so an empty table gives an empty list.
        while (statement.step()) {
            // index, interestRate and isSelected are read as longs and narrowed to Int, and
            // subtype text is decoded by DefaultNameCodec.
            rows += PaymentInstallmentEntity(
                statement.getText(id), statement.getLong(index).toInt(), statement.getText(name),
                DefaultNameCodec.decode(statement.getText(subtype)), statement.getText(rateInfo),
                statement.getText(totalFormatted), statement.getText(totalAmount),
                statement.getLong(interestRate).toInt(), statement.getLong(selected).toInt(),
                statement.getText(paymentSystemId)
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
