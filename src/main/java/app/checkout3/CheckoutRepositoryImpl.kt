package app.checkout3

import api.OrderApi
import app.checkout4.CheckoutPaymentService
import app.checkout4.CheckoutRepositoryImpl as FrontCommonDelegate
import app.errors.ApiError
import app.errors.ApiError as DomainError
import result.Result2
import app.errors.PaymentError
import app.rules.CheckoutRequest
import app.rules.PaymentResult
import app.rules.AsyncPaymentResult
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import preferences.CheckoutApi
import preferences.ItemApi

/**
 * Every public entry point switches to the injected dispatcher, so callers may invoke it from the
 * main thread.
 */
class CheckoutRepositoryImpl(
    private val frontCommonDelegate       : FrontCommonDelegate,
    private val torrotiaDelegate : CheckoutPaymentService,
    private val checkoutLocalDatasource      : ItemApi,
    private val basketLocalDataSource        : CheckoutApi,
    private val dispatcher                   : CoroutineDispatcher
): OrderApi {

    override suspend fun getOrders() {
        withContext(dispatcher) {
            checkoutLocalDatasource.fetchCheckoutPolicyVersion()
        }
    }

    override suspend fun getOrderHistory() =
        withContext(dispatcher) {
            frontCommonDelegate.checkPrivacyVersion()
        }

    /**
     * Executa o fluxo de criação de uma transação de checkout.
     *
     *  1. Valida se o [CheckoutRequest] possui um meio de pagamento
     *  2. Lê o basket salvo localmente:
     *     - Se [BusinessType.MARKETPLACE] → roteia pra [CheckoutPaymentService]
     *     - Se [BusinessType.FLASH_SALES] → roteia pra [FrontCommonDelegate]
     *     - Senão → falha com [ApiError.NotFoundError]
     *  3. Em caso de sucesso, remove o checkout local
     *
     * @param checkoutRequest Dados do pagamento.
     */
    override suspend fun placeOrder(checkoutRequest: CheckoutRequest): Either<DomainError, PaymentResult> =
        withContext(dispatcher) {
            // Local checkout is cleared only when the result is Right; any validation, routing or
            // delegate error keeps it for a retry.
            either {
                // If the payment method is missing, bind stops the block here, so no basket is
                // read, no delegate is called and nothing is cleared.
                validateCheckoutRequest(checkoutRequest).bind()

                // The basket id from storage, not any value from the request, is what the chosen
                // delegate receives.
                runBusinessRouteFlow(
                    brands = { brands -> torrotiaDelegate.createTransaction(brands, checkoutRequest).toEither() },
                    basket = { basketId -> frontCommonDelegate.processPayment(basketId, checkoutRequest) },
                    fallback = { ApiError.NotFoundError.left() }
                ).bind()
            }.onRight { clearCheckout() }
        }

    // O id do basket não é usado aqui; o tipo de negócio só escolhe o delegate.
    override suspend fun cancelOrder(
        orderId: String,
        method: String?,
    ): Result2<AsyncPaymentResult> =
        runBusinessRouteFlow(
            brands = { torrotiaDelegate.pollPixStatus(orderId, method) },
            basket = { frontCommonDelegate.getAsyncPaymentResult(orderId).fold({ Result2.Failure(it) }, { Result2.Success(it) }) },
            fallback = { frontCommonDelegate.getAsyncPaymentResult(orderId).fold({ Result2.Failure(it) }, { Result2.Success(it) }) }
        )

    /**
     * Remove o checkout salvo localmente.
     */
    suspend fun clearCheckout() {
        // This runs on the caller's context; placeOrder calls it inside its own dispatcher switch.
        checkoutLocalDatasource.saveCheckoutPolicyVersion()
    }

    // ---------------------------------------------------------------------------
    // Validação
    // ---------------------------------------------------------------------------

    fun validateCheckoutRequest(checkoutRequest: CheckoutRequest): Either<DomainError, Unit> =
        if (checkoutRequest.paymentMethod == null) {
            // Only null is rejected here; any non-null method passes, whatever its content.
            PaymentError.RequiredPayment.left()
        } else {
            Unit.right()
        }

    // ---------------------------------------------------------------------------
    // Roteamento por BusinessType
    // ---------------------------------------------------------------------------

    // One route for both answers: placeOrder's Either and cancelOrder's Result2 (as OrderApi types
    // them).
    private suspend fun <T> runBusinessRouteFlow(
        brands   : suspend (orderId: String) -> T,
        basket     : suspend (orderId: String) -> T,
        fallback   : suspend () -> T,
    ): T = withContext(dispatcher) {

        // The basket is read again on every call, so routing follows whatever business type is
        // stored at that moment.
        val storedBasket = basketLocalDataSource.loadBasket()

        when {
            // A missing basket makes both checks false, so null falls through to the fallback;
            // after the null-safe check, storedBasket is smart-cast to non-null, so its id can be
            // read directly.
            storedBasket?.businessType == BusinessType.MARKETPLACE -> brands(storedBasket.id)
            storedBasket?.businessType == BusinessType.FLASH_SALES -> basket(storedBasket.id)
            else                                           -> fallback()
        }
    }
}
