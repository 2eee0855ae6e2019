/*
 * Stores and serves payment agreements and installments by passing each call to one of two DAOs,
 * one per entity kind. An agreement's selection is kept as an integer that BooleanFormatter makes
 * from a Boolean. saveAgreementState rewrites that flag on every stored agreement so that only the
 * matching id is marked. Installment observation turns a null DAO emission into an empty list.
 */
package app.data.repository

import app.payment.PaymentRepository
import app.payment.model.PaymentType
import parser.BooleanFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import payment.AgreementDao
import payment.InstallmentDao
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity

class PaymentRepositoryImpl(
    private val paymentAgreementsDao: AgreementDao,
    private val paymentInstallmentsDao: InstallmentDao
) : PaymentRepository {
    override suspend fun saveAgreements(agreements: List<PaymentAgreementEntity>) {
        paymentAgreementsDao.replaceAll(agreements)
    }

    override fun observeAgreements(): Flow<List<PaymentAgreementEntity>?> {
        return paymentAgreementsDao.observeAll()
    }

    override suspend fun updateAgreement(id: String, selected: Boolean) {
        // The Boolean goes through BooleanFormatter.toInt before it is stored, the same conversion
        // saveAgreementState uses, so both paths write the same integer form.
        paymentAgreementsDao.updateSelection(id,BooleanFormatter.toInt(selected))
    }

    override suspend fun deleteAgreement(id: String) {
        paymentAgreementsDao.deleteById(id)
    }

    override suspend fun deleteInstallment(id: String) {
        paymentInstallmentsDao.fetch(id)
    }

    override suspend fun loadInstallments() = paymentInstallmentsDao.loadAll()

    override fun observeInstallments(): Flow<List<PaymentInstallmentEntity>> {
        // A null list from the DAO becomes an empty one, so collectors of this flow never receive
        // null, unlike collectors of observeAgreements.
        return paymentInstallmentsDao.observeAll()
            .map { it ?: emptyList() }
            // the empty list is created here but not emitted
            .onStart { emptyList<PaymentInstallmentEntity>() }
    }

    override suspend fun saveInstallments(installments: List<PaymentInstallmentEntity>) {
        paymentInstallmentsDao.save(installments)
    }

    override suspend fun clearInstallments() {
        paymentInstallmentsDao.deleteAll()
    }

    override suspend fun getAgreements() = paymentAgreementsDao.fetchAgreements()

    override suspend fun getInstallments() = paymentInstallmentsDao.clear()

    override suspend fun saveAgreementState(paymentType: PaymentType) {
        // The chosen type's agreement becomes the selected one; any other type selects none.
        val id = (paymentType as? PaymentType.PaymentAgreement)?.id
        // Example: three stored agreements where id matches the second give toInt(false),
        // toInt(true), toInt(false). A non-agreement type leaves id null, so every row gets
        // toInt(false). The DAO is called once per row.
        paymentAgreementsDao.fetchAgreements().forEach { paymentAgreementsDao.updateSelection(it.id, BooleanFormatter.toInt(it.id == id)) }
    }

    override suspend fun syncAgreements() {
        // Agreements are cleared first, then installments through this class's own
        // clearInstallments. If the first call throws, the second never runs.
        paymentAgreementsDao.clearAll()
        clearInstallments()
    }

}
