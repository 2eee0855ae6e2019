package paymentdata

import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.checkout.payments.PaymentsDataRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentsDataRemote

/**
 * The basket's payment calls as app.payment.repository.PaymentRepositoryImpl makes them: the
 * payment data, the method and agreement chosen, the card number check and the installments.
 */
interface PaymentDataSource {
    suspend fun getPaymentsData(ignoreDefaultSelection: Boolean): Either<ApiError, PaymentsDataRemote>

    suspend fun getAgreementPaymentsData(paymentMethod: String, agreementId: String): Either<ApiError, PaymentsDataRemote>

    suspend fun putPaymentMethod(paymentMethod: String): Either<ApiError, PaymentsDataRemote>

    suspend fun postPaymentMethod(paymentMethod: String): Either<ApiError, PaymentsDataRemote>

    suspend fun hasInstallments(cardNumber: String): Either<ApiError, Boolean>

    suspend fun getInstallments(): Either<ApiError, InstallmentsDataRemote>

    suspend fun postSelectedPaymentMethod(installmentId: String): Either<ApiError, Unit>
}
