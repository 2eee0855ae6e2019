/*
 * Runs a checkout payment against a remote API and reports the outcome as Result2 values.
 * createTransaction loads installment data, submits the method through the delegate, builds and
 * creates a remote transaction from local basket pricings, and then branches by method. Card
 * methods submit mapped payments and yield a StandardResult. Pix submits Pix payments and reads
 * its result from a PreconditionRequiredError. pollPixStatus is a separate call that checks a Pix
 * transaction's status by id.
 */
package app.checkout4

import app.checkout.mapper2.VTEXPaymentRequestMapper
import app.errors.ApiError
import app.errors.PaymentError
import app.payment.model.BasketItemInput
import app.payment.repository.CheckoutUseCase
import preferences.CheckoutApi
import result.Result2
import result.ResultFactory
import result.cancellation
import app.rules.AsyncPaymentResult
import app.rules.CheckoutRequest
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.rules.PaymentMethod
import app.rules.PaymentResult
import app.vtex.api.VtexCheckoutApi
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.vtex.enums.VTEXPixStatusType
import com.norsania.remote.model.vtex.remote.VTEXTransactionRemote
import payment3.PaymentInstallmentEntity

class CheckoutPaymentService(
    private val checkoutApiDataSource: VtexCheckoutApi, //api
    private val basketLocalDataSource: CheckoutApi, //local
    private val paymentDelegate: CheckoutUseCase,
    private val checkoutMapper: VTEXPaymentRequestMapper
) {

    suspend fun pollPixStatus(
        orderGroup: String,
        transactionId: String?
    ): Result2<AsyncPaymentResult> {
        // A null transaction id yields NotFoundError without any remote call.
        if (transactionId == null) return ResultFactory.failure(ApiError.NotFoundError)

        // The status is read through removeCoupon with the transaction id and order group, and a
        // failure is returned unchanged.
        val res = checkoutApiDataSource.removeCoupon(transactionId, orderGroup)
        if (res is Result2.Failure) return res

        // The cast holds because failures returned above. The when has no else, so it must cover
        // every status constant: FAILED gives NotFoundError, FINISHED gives true and WAITING gives
        // false.
        return when ((res as Result2.Success).value.statusType) {
            VTEXPixStatusType.FAILED -> ResultFactory.failure(ApiError.NotFoundError)
            VTEXPixStatusType.FINISHED -> {
                // Payment methods are reapplied only on FINISHED, and the return value of that
                // call is not checked.
                paymentDelegate.applyPaymentMethods()
                ResultFactory.success(AsyncPaymentResult(true))
            }

            VTEXPixStatusType.WAITING -> ResultFactory.success(AsyncPaymentResult(false))
        }
    }

    suspend fun createTransaction(
        orderGroup: String,
        agreement: CheckoutRequest
    ): Result2<PaymentResult> {
        // A request with no payment method fails with RequiredPayment before anything is loaded or
        // sent.
        val method = agreement.paymentMethod ?: return ResultFactory.failure(PaymentError.RequiredPayment)
        return cancellation {
            // installment may be null and is passed unchanged to the delegate submission, the
            // request builder and the method resolver.
            val installment = paymentDelegate.loadPaymentData()

            // The delegate submission runs before the remote transaction is created, and its
            // result is passed to execute rather than bind, so no value is kept.
            execute(paymentDelegate.submitPaymentMethod(orderGroup, method, installment))

            val remote = buildTransactionRequest(orderGroup, method, installment).bind()

            // Deriva o resultado
            val paymentResult = resolvePaymentMethod(agreement, remote, installment).bind()

            paymentResult
        }
    }

    /**
     * Seleciona o tipo de fluxo de execução com base no método de pagamento escolhido pelo usuário.
     */
    suspend fun resolvePaymentMethod(
        request: CheckoutRequest,
        remote: VTEXTransactionRemote,
        installment: PaymentInstallmentEntity?
    ): Result2<PaymentResult> {
        // Both card types share one branch. Card methods and Pix differ in which mapper call
        // builds the payments and in how the result is obtained. Any other method yields
        // BadRequestError without a remote call.
        return when (val method = request.paymentMethod) {
            is NewCreditCard,
            is CreditCardAgreement,
                -> {
                val payments = checkoutMapper.buildPaymentRequests(
                    remote,
                    method,
                    installment
                )
                buildMarketplaceOrder(remote, payments)
            }

            is PaymentMethod.Pix -> {
                val pixPaymentRequests = checkoutMapper.buildPixPaymentRequests(
                    remote,
                    installment
                )
                buildCreditCardPayments(remote, pixPaymentRequests)
            }

            else -> ResultFactory.failure(ApiError.BadRequestError("Payment method not avoid"))
        }
    }

    /**
     * Envia os pagamentos Pix da transação e obtém o resultado do pedido Pix.
     */
    suspend fun buildCreditCardPayments(
        remote: VTEXTransactionRemote,
        pixPaymentRequests: List<*>
    ): Result2<PaymentResult.PixResult> = cancellation {
        // The order group returned here is discarded, and the Pix result comes only from
        // findOrderTransaction.
        submitTransaction(remote, pixPaymentRequests).bind()

        val pixOrderResult = findOrderTransaction(remote).bind()

        pixOrderResult
    }

    /**
     * Envia os pagamentos da transação e monta o resultado padrão do pedido.
     */
    suspend fun buildMarketplaceOrder(
        remote: VTEXTransactionRemote,
        creditCardPayments: List<*>
    ): Result2<PaymentResult.StandardResult> = cancellation {
        // The returned order group is remote.orderGroup and labels the result. The following fetch
        // only has to succeed, because its value is unused.
        val orderGroup = submitTransaction(remote, creditCardPayments).bind()

        checkoutApiDataSource.fetchShippingOptions(remote.orderGroup).bind()

        // The last field is the seller count, so a transaction with two sellers reports 2.
        PaymentResult.StandardResult(
            orderGroup,
            BusinessType.MARKETPLACE,
            remote.sellers.size
        )
    }

    /**
     * Monta o objeto de requisição para criar a "fatura" na API Vtex.
     */
    suspend fun buildTransactionRequest(
        orderGroup: String,
        method: PaymentMethod,
        installment: PaymentInstallmentEntity?
    ): Result2<VTEXTransactionRemote> {
        //Usa o carrinho local para obter os valores.
        val totalAmount = basketLocalDataSource.getPricings(
            BasketItemInput.TOTAL
        ).firstOrNull()?.amount

        // Each amount is the first pricing entry of its kind, or null when the basket has none.
        // referenceAmount becomes valueToPay and totalAmount becomes grandTotal.
        val referenceAmount = basketLocalDataSource.getPricings(
            BasketItemInput.REFERENCE_PRICE
        ).firstOrNull()?.amount

        val requestBody = checkoutMapper.buildCreateTransactionRequest(
            basketId = orderGroup,
            paymentMethod = method,
            valueToPay = referenceAmount,
            grandTotal = totalAmount,
            installments = installment
        )

        // orderGroup serves both as basketId in the body and as the first argument of the create
        // call.
        return checkoutApiDataSource.createTransaction(orderGroup, requestBody)
    }

    suspend fun findOrderTransaction(remote: VTEXTransactionRemote): Result2<PaymentResult.PixResult> {
        val fallbackError = ApiError.UnknownError
        // O resultado Pix só é obtido a partir do erro de pré-condição; sucesso é tratado como falha
        return when (val result = checkoutApiDataSource.fetchShippingOptions(remote.orderGroup)) {
            is Result2.Success -> {
                // Success carries no Pix data, so it is turned into UnknownError.
                ResultFactory.failure(ApiError.UnknownError)
            }
            is Result2.Failure -> {
                when (val error = result.value) {
                    is ApiError.PreconditionRequiredError -> {
                        // The error body is parsed with the order group and seller count. A null
                        // parse falls back to UnknownError, and any other error is passed through
                        // as is.
                        checkoutMapper.parsePixPayment(
                            error.errorBody,
                            remote.orderGroup,
                            remote.sellers.size
                        )?.let { ResultFactory.success(it) } ?: ResultFactory.failure(fallbackError)
                    }
                    else -> ResultFactory.failure(error)
                }
            }
        }
    }

    /**
     * Envia os pagamentos da transação e retorna o orderGroup.
     */
    suspend fun submitTransaction(
        remote: VTEXTransactionRemote,
        creditCardPayments: List<*>
    ): Result2<String> {
        // A transaction without an id fails with NotFoundError before any payment is sent.
        val responseId = remote.id ?: return ResultFactory.failure(ApiError.NotFoundError)
        return cancellation {
            val responseOrderGroup = remote.orderGroup

            // The payments are sent keyed by the transaction id and order group, and on success
            // the order group is returned.
            checkoutApiDataSource.setItemAttachments(
                responseId,
                responseOrderGroup,
                creditCardPayments
            ).bind()

            responseOrderGroup
        }
    }

}
