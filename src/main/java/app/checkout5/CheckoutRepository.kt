/*
 * Routes checkout payment operations to one of three delegates, chosen by the business type of the
 * stored basket, and exposes local payment data as mapped flows. Each routed operation goes
 * through routeByBusinessType, which reads the basket on the injected dispatcher. Marketplace
 * baskets go to torrotiaDelegate with the basket id. Flash-sales baskets, other basket types and a
 * missing basket go to frontCommonDelegate. Delegate results that expose fold are turned into
 * Result2, with the left side becoming Failure and the right side Success. Observers combine local
 * data-source flows and map them through paymentsDataMapper on the dispatcher.
 */
package app.checkout5

import api.ServiceApi
import arrow.core.raise.either
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.checkout.mapper.PaymentMapper
import app.payment.model.PaymentType
import app.model.enums.PaymentMethod as LocalPaymentKey
import result.Result2
import preferences.CheckoutApi
import preferences.ProductApi
import app.payment.repository.CheckoutUseCase
import app.payment.repository.PaymentRepository
import app.payment.repository.PaymentRepositoryImpl
import app.rules.CardBrand
import app.rules.PaymentMethod

class CheckoutRepository(
    private val frontCommonDelegate: PaymentRepositoryImpl,
    private val gatewayDelegate: PaymentRepository,
    private val torrotiaDelegate: CheckoutUseCase,
    private val basketLocalDataSource: CheckoutApi,
    private val paymentLocalDataSource: ProductApi,
    private val paymentsDataMapper: PaymentMapper,
    private val dispatcher: CoroutineDispatcher,
) : ServiceApi {

    // Runs the handler that matches the business type of the stored basket.
    private suspend fun <T> routeByBusinessType(
        legacy: suspend () -> T,
        marketplace: suspend (String) -> T,
        seltaRia: suspend () -> T,
    ): T = withContext(dispatcher) {
        // The basket is read again on every call, so routing follows whatever basket is stored at
        // that moment.
        val basket = basketLocalDataSource.loadBasket()
        when {
            // Each branch checks for null on its own, so a missing basket falls through to legacy.
            // For example, a FLASH_SALES basket reaches seltaRia, while any type other than
            // MARKETPLACE or FLASH_SALES reaches legacy.
            basket != null &&
                basket.businessType == BusinessType.MARKETPLACE -> marketplace(basket.id)
            basket != null &&
                basket.businessType == BusinessType.FLASH_SALES -> seltaRia()
            else -> legacy()
        }
    }

    /**
     * The legacy and seltaRia handlers make the same call here. Only marketplace differs, and it
     * passes the basket id along with the name.
     */
    override suspend fun getService(name: String) =
        routeByBusinessType(
            legacy = { frontCommonDelegate.updatePaymentMethod(name) },
            marketplace = { id -> torrotiaDelegate.executeCheckoutStep(id, name) },
            seltaRia = { frontCommonDelegate.updatePaymentMethod(name) },
        ).fold({ Result2.Failure(it) }, { Result2.Success(it) })

    /**
     * Reads straight from the local source, with no routing and no dispatcher switch.
     */
    override suspend fun listServices() =
        paymentLocalDataSource.fetchDeals()

    override suspend fun getServiceCount() = withContext(dispatcher) {
        // When no installment is selected, nothing is routed and the call just completes.
        val installment = paymentLocalDataSource.getSelectedInstallment()
        if (installment != null) {
            // For marketplace baskets, applyPaymentMethods runs only when the installment id is
            // not the string "1".
            routeByBusinessType(
                legacy = { frontCommonDelegate.refreshInstallments() },
                marketplace = { _ ->
                    if (installment.id != "1") torrotiaDelegate.applyPaymentMethods()
                },
                seltaRia = { frontCommonDelegate.refreshInstallments() },
            )
        }
    }

    /**
     * fetchReviews runs before the basket is read and routed.
     */
    override suspend fun findService(name: String) = paymentLocalDataSource.fetchReviews(name).let {
        routeByBusinessType(
            legacy = { frontCommonDelegate.selectPaymentMethod(name) },
            marketplace = { id -> torrotiaDelegate.processPaymentRequest(id) },
            seltaRia = { frontCommonDelegate.selectPaymentMethod(name) },
        ).fold({ Result2.Failure(it) }, { Result2.Success(it) })
    }

    override suspend fun setServiceActive(active: Boolean) = run {
        // The refresh happens before the either block, so the cache is refreshed even when the
        // routed call fails.
        refreshServices()
        // Inside either, each bind() stops at the first failure and makes it the block's left
        // result.
        either {
            // Marketplace fetches promotions with "3p" and the basket id, then syncs. Flash sales
            // fetches them with "1p" and no id, then loads methods. Legacy only loads methods.
            routeByBusinessType<Unit>(
                legacy = {
                    frontCommonDelegate.loadPaymentMethodsForBasket(active).bind()
                },
                marketplace = { id ->
                    gatewayDelegate.fetchPaymentPromotions("3p", id)
                    torrotiaDelegate.syncBasketWithServer(id).bind()
                },
                seltaRia = {
                    gatewayDelegate.fetchPaymentPromotions("1p")
                    frontCommonDelegate.loadPaymentMethodsForBasket(active).bind()
                },
            )
        }
    }

    override fun observeServices() = paymentLocalDataSource.observeFavorites()
        .map { paymentsDataMapper.toInstallmentItems(it) }
        .flowOn(dispatcher)

    override suspend fun refreshServices() = withContext(dispatcher) {
        paymentLocalDataSource.refreshCache()
    }

    /**
     * combine emits only after both flows have emitted once. After that, it emits again whenever
     * either one changes.
     */
    override fun observeActive() = paymentLocalDataSource.observeFilters()
        .combine(basketLocalDataSource.observeErrors()) { mode, cardActive ->
            paymentsDataMapper.toPaymentDetails(
                mode = mode,
                cardActive = cardActive,
            )
        }
        .flowOn(dispatcher)

    /**
     * fetchStock is read once per collection inside a one-item flow. After that, only changes to
     * the filters cause new emissions.
     */
    override fun observeStatus() = paymentLocalDataSource.observeFilters()
        .combine(flow { emit(paymentLocalDataSource.fetchStock()) }) { mode, pending ->
            paymentsDataMapper.toPaymentState(
                isCard = mode is PaymentType.Solneno,
                pending = pending
            )
        }
        .flowOn(dispatcher)

    override suspend fun updateService(name: String, brand: CardBrand?) =
        routeByBusinessType(
            legacy = { frontCommonDelegate.loadInstallments(name) },
            marketplace = { id -> torrotiaDelegate.eliminateProductOrder(id, name, brand) },
            seltaRia = { frontCommonDelegate.loadInstallments(name) },
        ).fold({ Result2.Failure(it) }, { Result2.Success(it) })

    override fun observeUpdates() = paymentLocalDataSource.observeFilters()
        .combine(flow { emit(paymentLocalDataSource.fetchBrands()) }) { mode, updating ->
            val bank = gatewayDelegate.getLocalPayments()[LocalPaymentKey.PIX]
            // The PIX entry is looked up again on every emission rather than once.
            paymentsDataMapper.toOtherState(
                isPix = mode is PaymentType.Pix,
                bank = bank,
                updating = updating
            )
        }
        .flowOn(dispatcher)

    override suspend fun createService(method: PaymentMethod) = withContext(dispatcher) {
        // The payment type is stored before routing, so flows built on observeFilters pick up the
        // new mode.
        val mode = paymentsDataMapper.toModeFromState(method)
        paymentLocalDataSource.setPaymentType(mode)
        paymentLocalDataSource.fetchDeals()

        // Routing happens only after the mode write and the deals fetch have finished.
        routeByBusinessType(
            legacy = { frontCommonDelegate.processBasketItem(method) },
            marketplace = { id -> torrotiaDelegate.submitPaymentMethod(id, method) },
            seltaRia = { frontCommonDelegate.processBasketItem(method) },
        ).fold({ Result2.Failure(it) }, { Result2.Success(it) })
    }

    /**
     * Each recent item is mapped with its list index as position, so the third item gets position
     * 2. The whole list is mapped again whenever either flow emits.
     */
    override fun observeErrors() = paymentLocalDataSource.observeRecent()
        .combine(paymentLocalDataSource.observeFilters()) { agreements, current ->
            agreements.mapIndexed { index, agreement ->
                paymentsDataMapper.toPaymentMethod(
                    position = index,
                    from = agreement,
                    mode = current
                )
            }
        }
        .flowOn(dispatcher)

    companion object
}
