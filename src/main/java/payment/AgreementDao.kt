/*
 * Room DAO over payment_agreements: replaceAll clears and refills the table in one transaction,
 * and the queries read all rows as a list or Flow, match one by bin, set one isSelected flag, or
 * delete by id.
 */
package payment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.dao.TransactionalDao
import kotlinx.coroutines.flow.Flow
import payment3.PaymentAgreementEntity

@Dao
interface AgreementDao : TransactionalDao {

    @Transaction
    suspend fun replaceAll(items: List<PaymentAgreementEntity>) {
        clearAll()
        insertAll(items)
    }

    @Query("DELETE FROM payment_agreements")
    suspend fun clearAll()

    @Query("SELECT * FROM payment_agreements")
    fun observeAll(): Flow<List<PaymentAgreementEntity>>

    @Query("SELECT * FROM payment_agreements")
    suspend fun fetchAgreements(): List<PaymentAgreementEntity>

    /**
     * binPrefix is a LIKE pattern used as given, so without a % wildcard it matches only whole bin
     * values.
     */
    @Query("SELECT * FROM payment_agreements WHERE bin LIKE :binPrefix LIMIT 1")
    suspend fun fetchByBin(binPrefix: String?): PaymentAgreementEntity?

    @Query("UPDATE payment_agreements SET isSelected = :selected WHERE id = :id")
    suspend fun updateSelection(id: String, selected: Int)

    @Query("DELETE FROM payment_agreements WHERE id = :id")
    suspend fun deleteById(id: String)
}
