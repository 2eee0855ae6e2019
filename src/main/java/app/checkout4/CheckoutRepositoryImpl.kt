/*
 * Sends a checkout request to the remote data source along a route chosen by the payment method's
 * runtime type, then maps each response to a result or an ApiError. processPayment is the entry
 * point. Credit-card agreements go through resolveTransaction with stored agreements, and new
 * cards go through requestCheckout. Pix and Solneno both go through submitPayment, and any other
 * method yields NotFoundError. The local item store supplies the policy version that
 * checkPrivacyVersion compares with the server's version.
 */
package app.checkout4

import app.errors.ApiError
import app.model.enums.PrivacyPolicyStatus
import app.payment.repository.PaymentRepositoryImpl
import app.checkout.mapper2.CheckoutRequestMapper
import app.checkout.mapper2.PaymentResponseMapper
import app.datasource.CheckoutDataSource
import app.rules.AsyncPaymentResult
import app.rules.CheckoutRequest
import app.rules.PaymentResult as CheckoutResult
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.rules.PaymentMethod
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import com.norsania.remote.model.checkout.payments.pix.AsyncPaymentRemote
import com.norsania.remote.model.checkout.privacy.PrivacyVersionRemote
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity
import preferences.ItemApi

class CheckoutRepositoryImpl(
    private val checkoutApiDatasource: CheckoutDataSource,
    private val checkoutLocalDatasource: ItemApi,
    private val paymentDelegate: PaymentRepositoryImpl,
    private val checkoutResultMapper: PaymentResponseMapper,
    private val checkoutRequestMapper: CheckoutRequestMapper
) {

  suspend fun requestCheckout(
    paymentId: String,
    checkoutRequestData: CheckoutRequest,
    installmentPayment: PaymentInstallmentEntity?
  ): Either<ApiError, CheckoutResult> {
    // This is null unless the method is a NewCreditCard with a selected card type, and the null is
    // still passed to the mapper.
    val cardBrandName =
      (checkoutRequestData.paymentMethod as? NewCreditCard)?.cardTypeSelected?.name

    val payment = checkoutRequestMapper.buildCommonRequest(
      checkoutRequestData,
      installmentPayment,
      cardBrandName
    )
    val shipment = checkoutRequestMapper.buildNewCreditCardRequest(checkoutRequestData)

    // A successful response that the mapper turns into null becomes NotFoundError, while a Left
    // from the data source is returned unchanged.
    return when (val result = checkoutApiDatasource.checkout(paymentId, payment, shipment)) {
      is Either.Right ->
        checkoutResultMapper.mapPaymentResponse(result.value)?.right() ?: ApiError.NotFoundError.left()
      is Either.Left -> result
    }
  }

  suspend fun processPayment(
    paymentId: String,
    checkoutRequestData: CheckoutRequest
  ): Either<ApiError, CheckoutResult> = either {

    val methody =
      checkoutRequestData.paymentMethod
    // Each branch yields an Either, and bind inside the either block unwraps it, so any Left ends
    // processPayment with that error.
    when (methody) {
      is CreditCardAgreement -> {
        // Both card branches pass the installment data from loadLocalPaymentMethods, which may be
        // null, and the callee accepts it as nullable.
        resolveTransaction(checkoutRequestData, paymentDelegate.loadLocalPaymentMethods())
      }
      is NewCreditCard -> {
        requestCheckout(paymentId, checkoutRequestData, paymentDelegate.loadLocalPaymentMethods())
      }
      is PaymentMethod.Pix -> {
        getPixResult(checkoutRequestData)
      }
      is PaymentMethod.Solneno -> {
        getSolnenoResult(checkoutRequestData)
      }
      else -> {
        ApiError.NotFoundError.left()
      }
    }.bind()
  }

  suspend fun resolveTransaction(
    checkoutRequestData: CheckoutRequest,
    installmentPayment: PaymentInstallmentEntity?
  ): Either<ApiError, CheckoutResult> {

    // Without stored agreements the call ends with NotFoundError before any request is built or
    // sent.
    val agreements: PaymentAgreementEntity = paymentDelegate.loadLocalAgreements()
      ?: return ApiError.NotFoundError.left()


    val cardBrandName = (checkoutRequestData.paymentMethod as? CreditCardAgreement)?.type?.name

    val payment = checkoutRequestMapper.buildCommonRequest(
      checkoutRequestData,
      installmentPayment,
      cardBrandName
    )

    val shipment = checkoutRequestMapper.buildCreditCardAgreementRequest(agreements, checkoutRequestData)

    // Unlike requestCheckout, this route calls requestPspCheckout and sends no paymentId, while
    // null mapping results are handled the same way.
    return when (val result = checkoutApiDatasource.requestPspCheckout(payment, shipment)) {
      is Either.Right ->
        checkoutResultMapper.mapPaymentResponse(result.value)?.right() ?: ApiError.NotFoundError.left()
      is Either.Left -> result
    }
  }

  suspend fun getSolnenoResult(checkoutRequestData: CheckoutRequest): Either<ApiError, CheckoutResult.SolnenoResult> {
    val payment = checkoutRequestMapper.buildSolnenoRequest(checkoutRequestData)

    return when (val result = checkoutApiDatasource.submitPayment(payment)) {
      is Either.Right -> {
        val solnenoResult = checkoutResultMapper.mapPaymentResponse(result.value) as CheckoutResult.SolnenoResult
        Either.Right(solnenoResult)
      }
      is Either.Left -> result
    }
  }


  suspend fun getPixResult(checkoutRequestData: CheckoutRequest): Either<ApiError, CheckoutResult.PixResult> {
    val payment = checkoutRequestMapper.buildPixRequest(checkoutRequestData)

    return when (val result = checkoutApiDatasource.submitPayment(payment)) {
      is Either.Right -> {
        val pixResult = checkoutResultMapper.mapPaymentResponse(result.value) as CheckoutResult.PixResult
        Either.Right(pixResult)
      }
      is Either.Left -> result
    }
  }


  suspend fun getAsyncPaymentResult(paymentId: String): Either<ApiError, AsyncPaymentResult> {

    return when (val result = checkoutApiDatasource.checkAsyncPayment(paymentId)) {
      is Either.Right -> {
        val remote: AsyncPaymentRemote = result.value
        // Only the exact result code "Authorised" counts as authorized, so any other spelling or a
        // null code gives false.
        val authorised = remote.resultCode == "Authorised"
        Either.Right(
          AsyncPaymentResult(
            isAuthorized = authorised,
            orderId = remote.orderId?.toLongOrNull() ?: 0L
          )
        )
      }
      is Either.Left -> result
    }
  }

  suspend fun checkPrivacyVersion(): Either<ApiError, PrivacyPolicyStatus> = either {
    val remoteVersion: PrivacyVersionRemote = checkoutApiDatasource.getPrivacyVersion().bind()
    val serverVersion = remoteVersion.privacyVersion.toLong()
    val userConfirmationVersion = checkoutLocalDatasource.readCheckoutPolicyVersion()
    // The server version is stored before the previously stored one is compared with it
    checkoutLocalDatasource.updateCacheVersion(serverVersion)
    // With a stored version of 3, a server version of 3 gives NONE and a server version of 4 gives
    // UNCHECKED, and no stored version always gives UNCHECKED.
    when {
      userConfirmationVersion != null && serverVersion <= userConfirmationVersion ->
        PrivacyPolicyStatus.NONE
      else -> PrivacyPolicyStatus.UNCHECKED
    }
  }

  companion object
}
