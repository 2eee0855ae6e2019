/*
 * Room DAO for payment_installments: save empties the table and inserts the given list in one
 * transaction, and fetch reads every row, rewrites each isSelected from whether its id equals the
 * argument, and stores the list back through save.
 */
package payment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.dao.TransactionalDao
import kotlinx.coroutines.flow.Flow
import payment3.PaymentInstallmentEntity
import util.format

@Dao
interface InstallmentDao : TransactionalDao {

    @Transaction
    suspend fun save(items: List<PaymentInstallmentEntity>) {
        deleteAll()
        insertAll(items)
    }

    @Query("DELETE FROM payment_installments")
    suspend fun deleteAll()

    @Query("DELETE FROM payment_installments")
    suspend fun clear()

    @Query("SELECT * FROM payment_installments")
    suspend fun loadAll(): List<PaymentInstallmentEntity>

    @Query("SELECT * FROM payment_installments")
    fun observeAll(): Flow<List<PaymentInstallmentEntity>>

    // Marks the installment with the given id as the only selected one.
    @Transaction
    suspend fun fetch(id: String) {
        val updated = loadAll().map {
            // An id that matches no row leaves every row with the false value.
            it.copy(isSelected = (it.id == id).format)
        }
        save(updated)
    }
}
