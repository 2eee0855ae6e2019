package app.payment.repository

import api.ContractApi
import arrow.core.raise.either
import app.basket5.BasketRepository
import com.norsania.remote.model.vtex.enums.VTEXPaymentSystemType
import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import payment3.PaymentInstallmentEntity
import app.checkout.mapper.VtexPaymentMapper
import app.payment.model.BasketItemInput
import app.payment.model.PaymentType
import preferences.CheckoutApi
import preferences.ProductApi
import app.rules.CardBrand
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import app.rules.PaymentMethod
import app.vtex.api.VtexCheckoutApi

/**
 * Coordinates the VTEX checkout operations: sends payment and client data to the
 * checkout API and keeps the local payment and basket state in sync with the returned basket.
 *
 * @param paymentLocalDataSource    Local data for payment / selected installment.
 * @param memberRepository         Source of the member's contract data.
 * @param basketLocalDataSource     Local basket storage.
 * @param basketDelegate               Domain basket operations.
 * @param checkoutDataSource        Direct VTEX checkout API.
 * @param mapper                    Maps between VTEX remotes and local models.
 */
class CheckoutUseCase(
    private val paymentLocalDataSource: ProductApi,
    private val memberRepository: ContractApi,
    private val basketLocalDataSource: CheckoutApi,
    private val basketDelegate: BasketRepository,
    private val checkoutDataSource: VtexCheckoutApi,
    private val mapper: VtexPaymentMapper
) {

    // ─── Payment Method Selection ────────────────────────────────────────────

    /**
     * Submits a new credit card as the payment method.
     * Succeeds with `true`, or returns the failure of the submission.
     */
    suspend fun eliminateProductOrder(
        orderId: String,
        cardNumber: String,
        tipo: CardBrand?
    ) = run {
        val card = NewCreditCard(cardNumber = cardNumber, cardTypeSelected = tipo)
        submitPaymentMethod(orderId, card).map { true }
    }

    /**
     * Clears the local payment selection, sends the reference price to the checkout
     * and refreshes the local price items.
     */
    suspend fun applyPaymentMethods() {
        paymentLocalDataSource.refreshCache()
        // Without stored basket info the request goes out with an empty order form id.
        val orderFormId = basketLocalDataSource.loadBasket()?.id ?: ""
        val referencePrice = basketLocalDataSource.getPricings(BasketItemInput.REFERENCE_PRICE).firstOrNull()
        // A failed call is ignored here: the local state is left as cleared, and the price items
        // below are refreshed either way.
        checkoutDataSource.setPaymentMethods(
            orderFormId,
            mapper.toSetPaymentMethodsRequest(null, null, referencePrice?.amount)
        ).toEither().onRight { remote -> basketDelegate.updateBasket(remote) }
        // Runs whether or not the checkout call succeeded, so TOTAL is reset to the reference
        // price and installment cost items are dropped in both cases.
        refreshBasketItems()
    }

    // ─── Checkout Step ─────────────────────────────────────────────────

    /**
     * Executes the checkout step by setting the email on the basket, then updates
     * the local payment state from the returned basket.
     */
    suspend fun executeCheckoutStep(orderFormId: String, email: String) = either {
        val activeBasketRemote = checkoutDataSource.setEmail(email, orderFormId).toEither().bind()
        updatePaymentStatus(activeBasketRemote).bind()
        Unit
    }

    suspend fun loadPaymentData(): PaymentInstallmentEntity? {
        return paymentLocalDataSource.getSelectedInstallment()
    }

    // ─── Basket Hydration ────────────────────────────────────────────────────

    /**
     * Sends the member's contract data to the checkout and updates the local payment state.
     * Without contract data the basket is refreshed instead.
     */
    suspend fun syncBasketWithServer(orderFormId: String) = run {
        // The active contract is tried first and the contract history only when that yields
        // nothing; a failure of either lookup counts as absent.
        val contract = memberRepository.getContractStatus().getOrNull()
            ?: memberRepository.getContractHistory().getOrNull()
        either {
            if (contract != null) {
                val request = mapper.toClientDataRequest(contract)
                val remote = checkoutDataSource.setClientData(orderFormId, request).toEither().bind()
                updatePaymentStatus(remote).bind()
                // A basket whose selection maps to a new card is sent the default payment request
                // again, which also clears the local selection; any other selection keeps its data
                // and only the price items are reset.
                if (mapper.getPaymentSelection(remote.paymentData) is PaymentType.NewCard) {
                    applyPaymentMethods()
                } else {
                    refreshBasketItems()
                }
            } else {
                // Without contract data nothing is sent to the checkout, so the local payment
                // state is not updated here.
                basketDelegate.removeItem(orderFormId)
            }
            Unit
        }
    }

    /**
     * Writes the payment flags, available accounts, payment type and installments
     * of [basketRemote] to local storage.
     */
    suspend fun refreshBasketRemote(basketRemote: VTEXBasketRemote) {
        val hasPix = mapper.hasPixPayment(basketRemote)
        // The second flag is always written as false here.
        paymentLocalDataSource.updatePreferences(hasPix, false)
        val paymentEntity = mapper.mapAvailableAccounts(basketRemote)
        paymentLocalDataSource.fetchProducts(paymentEntity)
        val paymentType = mapper.getPaymentSelection(basketRemote.paymentData)
        paymentLocalDataSource.setPaymentType(paymentType)
        val installments = mapper.getInstallments(basketRemote.paymentData)
        paymentLocalDataSource.fetchVariants(installments)
    }

    /**
     * Sends the locally selected payment type and installment to the checkout.
     */
    suspend fun processPaymentRequest(orderFormId: String) = either {
        val paymentType = paymentLocalDataSource.fetchSummary()
        val installment = paymentLocalDataSource.getSelectedInstallment()
        val total = basketLocalDataSource.getPricings(BasketItemInput.TOTAL).firstOrNull()
        // Only an agreement selection carries an id; every other type sends an empty one.
        val agreementId = (paymentType as? PaymentType.PaymentAgreement)?.id ?: ""
        val request = mapper.toSetPaymentMethodsRequest(
            paymentSystem = installment?.paymentSystemId,
            installment = installment,
            value = total?.amount,
            accountId = agreementId
        )
        val remote = checkoutDataSource.setPaymentMethods(orderFormId, request).toEither().bind()
        updatePaymentStatus(remote).bind()
        Unit
    }

    suspend fun submitPaymentMethod(
        orderFormId: String,
        paymentMethodEntity: PaymentMethod,
        selectedInstallment: PaymentInstallmentEntity? = null
    ) = either {
        val paymentSystemType = mapper.toPaymentSystemType(paymentMethodEntity)
        // An ANOTHER payment system sends no method-specific request: the checkout gets the
        // default request with the reference price instead, and the either block ends with Unit.
        if (paymentSystemType == VTEXPaymentSystemType.ANOTHER) {
            applyPaymentMethods()
            return@either
        }
        // The optimistic value is the stored TOTAL amount, or null when no TOTAL item is stored.
        val optimisticValue = basketLocalDataSource.getPricings(BasketItemInput.TOTAL).firstOrNull()?.amount
        // Extract agreement ID from payment method if applicable
        val agreementId = when (paymentMethodEntity) {
            is CreditCardAgreement -> paymentMethodEntity.agreementId
            else -> ""
        }
        val request = mapper.toSetPaymentMethodsRequest(
            paymentSystem = paymentSystemType.id,
            installment = selectedInstallment,
            value = optimisticValue,
            accountId = agreementId
        )
        // The basket is sent again with only the payment-system id; the selected installment stays
        // null unless the caller passes one.
        val remote = checkoutDataSource.setPaymentMethods(orderFormId, request).toEither().bind()
        updatePaymentStatus(remote).bind()
        // Must follow the state update: for a new card the installments saved by
        // refreshBasketRemote are overwritten with the same mapping only when the returned
        // selection is still a new card.
        handlePaymentChange(paymentMethodEntity, remote)
    }

    private suspend fun handlePaymentChange(
        paymentMethodEntity: PaymentMethod,
        remote: VTEXBasketRemote
    ) {
        when (paymentMethodEntity) {
            is NewCreditCard -> {
                // A new card selected on the checkout stores the returned installments
                val newCard = mapper.getPaymentSelection(remote.paymentData)
                if (newCard is PaymentType.NewCard) {
                    val entities = mapper.getInstallments(remote.paymentData)
                    paymentLocalDataSource.fetchVariants(entities)
                }
            }
            else -> {}
        }
    }

    /**
     * Updates the local payment state from [remote] and hands the basket to [basketDelegate].
     */
    suspend fun updatePaymentStatus(remote: VTEXBasketRemote) = run {
        // Local payment state is written before the basket is handed on, so anything reacting to
        // the basket already sees the new payment data.
        refreshBasketRemote(remote)
        basketDelegate.updateBasket(remote).toEither()
    }

    // ─── Basket Refresh ──────────────────────────────────────────────────────

    /**
     * Replaces the stored [BasketItemInput.TOTAL] item with the reference price and removes
     * [BasketItemInput.INSTALLMENT_COST] items.
     */
    private suspend fun refreshBasketItems() {
        val items = basketLocalDataSource.getPrices()
        items
            .map { item ->
                if (item.type == BasketItemInput.TOTAL) {
                    val reference = basketLocalDataSource.getPricings(BasketItemInput.REFERENCE_PRICE).firstOrNull()
                    reference?.copy(type = BasketItemInput.TOTAL) ?: item
                } else item
            }
            .filter { it.type != BasketItemInput.INSTALLMENT_COST }
            .also { basketLocalDataSource.updateCampaigns(it) }
    }
}
