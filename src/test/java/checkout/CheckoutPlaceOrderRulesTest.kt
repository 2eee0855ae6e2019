/*
 * Builds the real CheckoutViewModel and the delegates created by CheckoutDelegateFactory over
 * proxied APIs, each proxy answering by method name. Every order that reaches OrderApi.placeOrder
 * is recorded in placed. The tests then place the order, either through the view model's actions
 * or by tapping the Compose screen, and check the error sheet and the recorded orders. viewModel()
 * loads the checkout data and drains the main looper before returning, so every test starts from a
 * loaded state.
 */
package checkout

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.checkout.CheckoutScreen
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.OrderApi
import api.ServiceApi
import app.basket.ui.BasketUiMapper
import app.checkout.CheckoutViewModel
import app.checkout.di.CheckoutDelegateFactory
import app.checkout.mapper.CheckoutMapper
import app.checkout.state.NavigateEvent
import app.errors.ApiError
import app.errors.ErrorMapper
import app.model.enums.PrivacyPolicyStatus
import app.platform.AndroidResourceProvider
import app.rules.CheckoutRequest
import app.rules.NewCreditCard
import app.rules.PaymentMethod
import app.rules.PaymentResult
import arrow.core.Either
import com.norsania.br.R
import errorsheet.ErrorBottomSheetDelegateImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProviderImpl
import result.Result2
import testing.eventsOf
import testing.proxy
import ui.graphics.UiText
import testing.tapTag

/**
 * Placing the order on the checkout screen (app.checkout.CheckoutViewModel with the delegates
 * CheckoutDelegateFactory builds, as the component wires them): the address, the payment method and
 * the terms are checked in that order, and only an order that passes all three reaches the backend.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutPlaceOrderRulesTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val placed = mutableListOf<CheckoutRequest>()

    /**
     * pixSelected only sets the initial stored Pix selection; every other answer is the same in
     * all tests.
     */
    private fun viewModel(pixSelected: Boolean): CheckoutViewModel {
        // The basket's stored payment method: choosing Pix stores it, and the Pix option then shows selected
        val storedPix = MutableStateFlow(PaymentMethod.Pix(isSelected = pixSelected, isVisible = true))
        // Unlisted ServiceApi calls return Unit. createService writes a Pix argument into
        // storedPix, and observeUpdates emits it, so choosing Pix on screen comes back as
        // selected.
        val payments = proxy<ServiceApi> { name, args ->
            when (name) {
                "observeUpdates" -> storedPix
                "createService" -> Result2.Success(Unit).also { if (args[0] is PaymentMethod.Pix) storedPix.value = args[0] as PaymentMethod.Pix }
                "observeStatus" -> flowOf(PaymentMethod.Solneno())
                "observeActive" -> flowOf(NewCreditCard())
                "observeErrors" -> flowOf(emptyList<Any>())
                "getService" -> Result2.Success(Unit)
                else -> Unit
            }
        }
        // Any OrderApi method not listed ends in error(name), so an unexpected order call fails
        // the test instead of passing silently.
        val orders = proxy<OrderApi> { name, args ->
            when (name) {
                "getOrderHistory" -> Either.Right(PrivacyPolicyStatus.UNCHECKED)
                "placeOrder" -> {
                    // The request is recorded before the Pix result is returned; the result's
                    // qrCode is what the Pix sheet is expected to show as its code.
                    placed += args[0] as CheckoutRequest
                    Either.Right(PaymentResult.PixResult(paymentId = "p1", url = "https://pix.example/qr.png", qrCode = "00020126"))
                }
                // The Pix payment is polled until the backend authorizes it; here it stays pending
                "cancelOrder" -> Result2.Success(app.rules.AsyncPaymentResult(isAuthorized = false))
                else -> error(name)
            }
        }
        // observeBasketRemainingTime emits 600, which the Pix sheet is expected to show as its
        // remaining seconds; every other basket call gets an empty flow.
        val basket = proxy<api.CatalogApi> { name, _ -> if (name == "observeBasketRemainingTime") flowOf(600) else emptyFlow<Any>() }
        // observeBasket emits null, and every other address call succeeds with Unit.
        val addresses = proxy<address.StockRepository> { name, _ -> if (name == "observeBasket") flowOf(null) else Either.Right(Unit) }
        val session = proxy<api.SessionApi> { _, _ -> false }
        val settings = proxy<api.SettingsApi> { _, _ -> null }
        val resources = ResourcesProviderImpl(context)
        val tracking = proxy<analytics.tracking.Analytics> { _, _ -> Unit }
        val tracker = checkout.analytics.CheckoutTracker(cart.mapping.CampaignProductsMapper(product.mapping.ProductMapper(), resources), tracking)

        val factory = CheckoutDelegateFactory()
        // Calling createCheckoutLoadingDelegate once per delegate built below.
        val loading = { factory.createCheckoutLoadingDelegate() }
        // The card, Pix and Solneno delegates all share this use case, so all three place orders
        // through the same orders proxy and into placed.
        val checkoutUseCase = app.checkout6.CheckoutUseCase(orders)
        // One update source is shared by the agreement, new-card, Pix and Solneno delegates, all
        // writing through the payments proxy.
        val setPayment = app.payment.PaymentUpdateSource(payments)
        val agreement = factory.createAgreementPaymentDelegate(
            app.payment.PaymentBalanceSource(payments), setPayment, app.payment.PaymentStatusSource(payments),
            checkout.cvv.CvvInputValidator(), checkout.mappers.CheckoutPaymentMapper(cards.CreditCardMapper(), installments.InstallmentsMapper()),
            checkout.mappers.AgreementCardMapper(), loading()
        )
        val newCard = factory.createNewCardDelegate(
            app.payment.PaymentTotalSource(payments), setPayment, app.checkout6.PaymentUseCase(payments),
            checkout.cardform.CardFormValidator(checkout.cvv.CvvInputValidator()), bs.PaymentLoader(payments),
            app.creditcard.NewCardStateReducer(cards.CreditCardMapper(), resources, installments.InstallmentsMapper()),
            app.creditcard.CreditCardRequestMapper(cards.CreditCardMapper()), loading()
        )
        // The card delegate wraps the agreement and new-card delegates built above, so those two
        // must be created first.
        val card = factory.createCardPaymentDelegate(bs.PaymentRefresher(payments), checkoutUseCase, cardmapper.CardUiMapper(), loading(), agreement, newCard)
        val pix = factory.createPixDelegate(
            checkoutUseCase, app.payment.CheckoutActions(orders), setPayment, app.basket8.ObserveBasketDelivery(basket),
            app.payment.PaymentDetailsSource(payments), pixmapper.PixUiMapper(), pixmapper.PixDomainMapper(), loading()
        )
        val solneno = factory.createSolnenoDelegate(
            checkoutUseCase, setPayment, app.payment.PaymentHistorySource(payments), core.validation.CpfValidator(),
            nupaymapper.CheckoutUiMapper(), nupaymapper.CheckoutDomainMapper(), loading()
        )
        // The wallet path is given a proxy that always fails, so only the ordinary place-order
        // path can add to placed.
        return CheckoutViewModel(
            app.checkout6.WalletCheckoutUseCase(orders, proxy { _, _ -> Result2.Failure(ApiError.MessageError("no wallet")) }),
            factory.createAddressDelegate(
                app.checkout6.DeliveryAddressFlowUseCase(addresses), app.domain.usecase.LoadUseCase(addresses),
                usecase3.IsEnabledUseCase(session), usecase3.SessionUseCase(proxy { _, _ -> emptyList<Any>() }),
                app.domain.usecase.DeleteUseCase(addresses), tracker, addressmapper.AddressDomainMapper(), loading()
            ),
            factory.createPaymentMethodDelegate(pix, solneno, card, loading()),
            factory.createBasketDelegate(
                app.basket8.ObserveBasketSummary(basket), app.basket8.ObserveBasketItems(basket), app.basket8.ObserveBasketVouchers(basket),
                app.checkout6.ShippingAddressUseCase(addresses), basketmapper.CheckoutBasketUiMapper(BasketUiMapper(resources)), loading()
            ),
            factory.createCouponDelegate(
                usecase.EnvVarFlagUseCase(session), usecase.SearchUseCase(settings), usecase.LookupUseCase(settings),
                usecase.LoadUseCase(settings), couponmapper.CouponUiMapper(), loading()
            ),
            CheckoutMapper(), tracker,
            ErrorBottomSheetDelegateImpl(ErrorMapper(AndroidResourceProvider(context))),
            factory.isFtbParam(SavedStateHandle()), factory.getCheckoutDeeplinkParams(SavedStateHandle()), loading()
        ).also { it.loadCheckoutData(); idle() }
    }

    /**
     * Runs every task queued on the main looper, so work posted there by the view model finishes
     * before the next step or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The place-order action is sent as NavigateEvent.OpenRatingDialog; idling afterwards lets the
     * address, payment and terms checks and any order call run.
     */
    private fun placeOrder(vm: CheckoutViewModel) {
        vm.onAction(NavigateEvent.OpenRatingDialog)
        idle()
    }

    /** The message the error sheet shows, or null while it is closed. */
    private fun CheckoutViewModel.shownError(): Int? =
        errorState.value.takeIf { it.bottomSheetState.visible }?.let { (it.message as UiText.ResourceText).resId }

    @Test
    fun withNoPaymentMethodChosen_placingTheOrderShowsThePaymentError_andSendsNothing() {
        // Pix starts unselected, so no payment method is chosen and the payment check is expected
        // to stop the order.
        val vm = viewModel(pixSelected = false)

        // The payment section reports it as an event, which the screen collects (as its fragment does)
        eventsOf(vm.eventFlow) { placeOrder(vm) }

        // The sheet must be visible and show the payment-required message, and no request may have
        // reached placeOrder.
        assertEquals(R.string.checkout_payment_required, vm.shownError())
        assertTrue(placed.isEmpty())
    }

    @Test
    fun withPixChosen_theUntickedTermsStopTheOrder_andTickingThemPlacesItWithPixAndShowsItsCode() {
        val vm = viewModel(pixSelected = true)

        // Pix is selected but the terms are not yet ticked, so the terms check is expected to stop
        // this first attempt.
        placeOrder(vm)
        assertEquals(R.string.checkout_aceptar_condiciones, vm.shownError())
        assertTrue(placed.isEmpty())

        // AddressChange(isChecked = true) is the action that ticks the terms; the second attempt
        // is then expected to pass all three checks.
        vm.onAction(NavigateEvent.AddressChange(isChecked = true))
        placeOrder(vm)

        // Exactly one request, with Pix selected, reaches the backend across both attempts.
        assertEquals(listOf(CheckoutRequest(paymentMethod = PaymentMethod.Pix(isSelected = true))), placed)
        // The Pix sheet opens with the order's copyable code and the basket's remaining time
        val sheet = vm.uiState.value.pixState.pixPaymentBottomSheet
        // The sheet data comes from the placeOrder answer (the code) and the basket proxy (600
        // seconds).
        assertTrue(sheet.isVisible)
        assertEquals("00020126", sheet.code)
        assertEquals(600, sheet.timeRemainingTimeSeconds)
    }

    @Test
    fun onTheCheckoutScreen_choosingPixTickingTheTermsAndBuyingPlacesThePixOrder() {
        // Pix starts unselected here; tapping its section has to select it through createService
        // and storedPix.
        val vm = viewModel(pixSelected = false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CheckoutScreen(viewModel = vm) }

        // The taps run inside eventsOf, which collects the event flow as the screen's host would,
        // in the same order a user would tap: payment, terms, then buy.
        eventsOf(vm.eventFlow) {
            tapTag(activity, "checkout_pix_payment_section")
            tapTag(activity, "checkout_privacy_policy_checkbox")
            tapTag(activity, "button_purchase")
        }

        // The same single Pix request as in the view-model test, this time reached only through
        // the screen's tagged elements.
        assertEquals(listOf(CheckoutRequest(paymentMethod = PaymentMethod.Pix(isSelected = true))), placed)
        assertTrue(vm.uiState.value.pixState.pixPaymentBottomSheet.isVisible)
    }
}
