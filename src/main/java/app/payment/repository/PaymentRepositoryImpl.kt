/*
 * Loads and selects payment methods for a basket by calling a remote source, mapping the responses
 * and writing the results to a local store. Each public suspend method runs inside an Arrow either
 * block, so the first bound call that fails returns its error and skips every later step. Several
 * flows end by reloading the basket summary, and processBasketItem first runs refreshInstallments,
 * which posts a selection itself.
 */
package app.payment.repository

import paymentdata.PaymentDataSource as PaymentApiDataSource
import arrow.core.raise.either
import app.basket.checkout.BasketRepository
import preferences.ProductApi as PaymentLocalDataSource
import app.checkout.mapper.PaymentMapper
import app.rules.CreditCardAgreement
import app.rules.PaymentMethod

class PaymentRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val basketFrontCommonDelegate: BasketRepository,
    private val paymentsDataMapper: PaymentMapper,
) {
    /**
     * Fetches the card agreement's data, stores its CVV visibility, then maps the response with
     * the current local summary into selected installments and stores them.
     */
    private suspend fun invokeLoadPaymentOptions(paymentMethod: CreditCardAgreement) = either {
        val creditCardAgreementValue = paymentApiDataSource.getAgreementPaymentsData(
            paymentMethod.key,
            paymentMethod.agreementId,
        ).bind()
        // True only when the map has an entry for this id whose cvvIsVisible is exactly false. A
        // missing map, a missing entry or a null flag gives false, so setFavorite receives true.
        val hasToken =
            creditCardAgreementValue.paymentAgreement?.get(paymentMethod.agreementId)
                ?.cvvIsVisible == false
        // The CVV stays visible unless the agreement explicitly hides it
        paymentLocalDataSource.setFavorite(paymentMethod.agreementId, !hasToken)
        val itemsData = paymentsDataMapper.toSelectedInstallments(
            creditCardAgreementValue,
            paymentLocalDataSource.fetchSummary(),
        )
        paymentLocalDataSource.fetchVariants(itemsData)
    }

    suspend fun loadInstallments(token: String) = either {
        // Yields true after storing the mapped installments, or false after calling fetchDeals.
        if (paymentApiDataSource.hasInstallments(token).bind()) {
            val installmentsDataRemote =
                paymentApiDataSource.getInstallments().bind()
            val items = paymentsDataMapper.toInstallments(installmentsDataRemote)
            paymentLocalDataSource.fetchVariants(items)
            true
        } else {
            paymentLocalDataSource.fetchDeals()
            false
        }
    }

    suspend fun refreshInstallments() = either {
        // If posting the fixed id "1" or the basket reload fails, fetchDeals is skipped.
        selectPaymentMethod("1").bind()
        paymentLocalDataSource.fetchDeals()
    }

    suspend fun updatePaymentMethod(token: String) = either {
        // fetchProduct runs only after the remote put succeeds.
        paymentApiDataSource.putPaymentMethod(token).bind()
        paymentLocalDataSource.fetchProduct(token)
    }

    suspend fun loadLocalPaymentMethods() = paymentLocalDataSource.getSelectedInstallment()

    suspend fun loadLocalAgreements() = paymentLocalDataSource.fetchPromotions()

    suspend fun loadPaymentMethodsForBasket(ignoreDefaultSelection: Boolean) = either {
        val basketId = basketFrontCommonDelegate.loadBasketSummary().bind()
        // With an empty summary, nothing is fetched or written and the block yields Unit.
        if (basketId.isNotEmpty()) {
            val paymentsDataRemote =
                paymentApiDataSource.getPaymentsData(ignoreDefaultSelection).bind()
            // Each flag is true whenever the pix or solneno entry is present at all, whatever it
            // contains.
            val hasPixError = paymentsDataRemote.paymentMethod?.pix != null
            val hasSolneNoError = paymentsDataRemote.paymentMethod?.solneno != null
            paymentLocalDataSource.updatePreferences(hasPixError, hasSolneNoError)
            val directoLiquidacaoItem = paymentsDataMapper.toPaymentMode(paymentsDataRemote)
            paymentLocalDataSource.setPaymentType(directoLiquidacaoItem)
            val agreements = paymentsDataMapper.toAgreements(paymentsDataRemote)
            paymentLocalDataSource.fetchProducts(agreements)
            val itemsData = paymentsDataMapper.toSelectedInstallments(
                paymentsDataRemote,
                paymentLocalDataSource.fetchSummary(),
            )
            paymentLocalDataSource.fetchVariants(itemsData)
        }
    }

    suspend fun processBasketItem(item: PaymentMethod) = either {
        refreshInstallments().bind()
        // Card agreements are loaded by agreement id, and every other method is posted by its key.
        when (item) {
            is CreditCardAgreement -> invokeLoadPaymentOptions(item).bind()
            else -> paymentApiDataSource.postPaymentMethod(item.key).bind()
        }
        basketFrontCommonDelegate.loadBasketSummary().bind()
        // Discards the basket summary so callers receive Either of Unit.
        Unit
    }

    suspend fun selectPaymentMethod(paymentMethodId: String) = either {
        paymentApiDataSource.postSelectedPaymentMethod(paymentMethodId).bind()
        basketFrontCommonDelegate.loadBasketSummary().bind()
        Unit
    }
}
