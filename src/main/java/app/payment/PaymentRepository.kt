/*
 * Declares the checkout's local store of card agreements and installment options: suspend writes
 * and one-shot reads, plus Flows to observe each list. The agreements flow may emit null, while
 * the installments flow is typed to emit only lists.
 */
package app.payment

import app.payment.model.PaymentType
import kotlinx.coroutines.flow.Flow
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity

/** Stored card agreements and installment options of the checkout (the payment DAOs behind it). */
interface PaymentRepository {
    suspend fun saveAgreements(agreements: List<PaymentAgreementEntity>)
    /**
     * Collectors must handle null emissions as well as lists.
     */
    fun observeAgreements(): Flow<List<PaymentAgreementEntity>?>
    suspend fun updateAgreement(id: String, selected: Boolean)
    suspend fun deleteAgreement(id: String)
    suspend fun deleteInstallment(id: String)
    suspend fun loadInstallments(): List<PaymentInstallmentEntity>
    fun observeInstallments(): Flow<List<PaymentInstallmentEntity>>
    suspend fun saveInstallments(installments: List<PaymentInstallmentEntity>)
    suspend fun clearInstallments()
    suspend fun getAgreements(): List<PaymentAgreementEntity>
    /**
     * Returns nothing, unlike loadInstallments.
     */
    suspend fun getInstallments()
    suspend fun saveAgreementState(paymentType: PaymentType)
    suspend fun syncAgreements()
}
