/*
 * Builds a BasketViewModel under Robolectric and wires each use case to a proxy from testing.proxy
 * that answers by method name. The test records what the view model sends out: errors passed to
 * the error sheet delegate, each payment service toggle, and each quantity change. viewModel()
 * takes the basket's campaigns, the member's addresses and the result the payment toggle returns
 * when switched on, so one helper builds both the empty case and the failing case. eventsOf idles
 * the main looper, runs the action and collects what eventFlow emits. The view model's state then
 * shows the empty-basket flag and the purchase button's loading flag.
 */
package app.basket2

import testing.proxy
import address.MemberAddress
import analytics.tracking.Analytics
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.CatalogApi
import api.ContractApi
import api.ServiceApi
import app.analytics.BasketAnalytics
import app.basket.ui.BasketUiMapper
import app.basket8.AddBasketItem
import app.bottomsheet.message.MessageState
import app.basket8.AddressesEmptyCheck
import app.basket8.ObserveBasketDelivery
import app.basket8.ObserveBasketItems
import app.basket8.ObserveBasketSummary
import app.basket8.ObserveBasketVouchers
import app.basket8.UpdateBasketItemQuantity
import app.data.DataSource
import app.errors.ApiError
import app.member.MemberCounter
import app.payment.PaymentToggle
import arrow.core.Either
import basket.BasketCampaign
import basket.BasketDetail
import basket.BasketPricing
import basket3.BasketEvent
import errorsheet.ErrorBottomSheetDelegate
import events.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import member2.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProviderImpl

/** Basket -> checkout: an empty basket or a failed payment load keeps the member on the basket (the paths to payment and to the first-time-buyer form run from the app's start: app.checkout.job). */
@RunWith(RobolectricTestRunner::class)
class BasketCheckoutTest {

    /**
     * Shared by every view model built in one test, so its single entry at the end shows the empty
     * basket reported no error.
     */
    private val shownErrors = mutableListOf<ApiError>()
    /**
     * Each setServiceActive argument, in call order.
     */
    private val activations = mutableListOf<Boolean>()
    /**
     * First two arguments of each changeBasketProductQuantity call; every call is answered
     * Right(Unit).
     */
    private val quantityUpdates = mutableListOf<Pair<Any?, Any?>>()

    private fun viewModel(
        campaigns: List<BasketCampaign>,
        addresses: List<MemberAddress>,
        paymentData: Either<ApiError, Unit> = Either.Right(Unit),
    ): BasketViewModel {
        // Basket detail and campaigns both come from the given list, and the remaining time is
        // fixed at 600. Any other method throws "unexpected" with its name.
        val catalog = proxy<CatalogApi> { name, args ->
            when (name) {
                "observeBasketDetail" -> flowOf(BasketDetail(id = "b1", campaigns = campaigns))
                "observeBasketCampaigns" -> MutableStateFlow(campaigns)
                "observeBasketPricings" -> flowOf(emptyList<BasketPricing>())
                "observeBasketRemainingTime" -> flowOf(600)
                "changeBasketProductQuantity" -> { quantityUpdates += args[0] to args[1]; Either.Right(Unit) }
                else -> error("unexpected $name")
            }
        }
        val services = proxy<ServiceApi> { name, args ->
            check(name == "setServiceActive")
            activations += args[0] as Boolean
            // Only switching the service on returns paymentData, so Left(NotFoundError) fails the
            // payment load while switching off still succeeds.
            if (args[0] == true) paymentData else Either.Right(Unit)
        }
        // A member whose CPF and phone are not both validated: the address list decides.
        val contracts = proxy<ContractApi> { _, _ -> Either.Right(Member(id = 7, email = "m@example.com", registeredDate = null)) }
        // The address source allows only loadAll and returns the given list.
        val memberAddresses = proxy<DataSource> { name, _ -> check(name == "loadAll"); addresses }
        // The error sheet delegate answers getErrorState with a new MessageState flow, records the
        // ApiError of each showError, and returns Unit for anything else.
        return BasketViewModel(
            ObserveBasketSummary(catalog), ObserveBasketItems(catalog), ObserveBasketVouchers(catalog),
            PaymentToggle(services), UpdateBasketItemQuantity(catalog), MemberCounter(contracts),
            AddressesEmptyCheck(memberAddresses, contracts), AddBasketItem(catalog), ObserveBasketDelivery(catalog),
            BasketAnalytics(proxy<Analytics> { _, _ -> Unit }),
            BasketUiMapper(ResourcesProviderImpl(ApplicationProvider.getApplicationContext())),
            proxy<ErrorBottomSheetDelegate> { name, args ->
                if (name == "getErrorState") MutableStateFlow(MessageState()) else { if (name == "showError") shownErrors += args[0] as ApiError; Unit }
            },
        )
    }

    /**
     * Idling the main looper first runs the work already posted to it, so the collected events
     * come only from the action.
     */
    private fun eventsOf(vm: BasketViewModel, action: () -> Unit): List<UiEvent> =
        testing.eventsOf(vm.eventFlow) { shadowOf(Looper.getMainLooper()).idle(); action() }

    /**
     * One campaign is enough to make the basket non-empty.
     */
    private val items = listOf(BasketCampaign(id = "c1", name = "Verão"))

    @Test
    fun anEmptyBasketOrAFailedPaymentLoadDoesNotLeaveTheBasket() {
        val empty = viewModel(emptyList(), addresses = emptyList())
        // An empty basket emits exactly one EmptyBasket event and sets showEmptyBasket.
        assertEquals(listOf<UiEvent>(BasketEvent.EmptyBasket), eventsOf(empty) { empty.onCheckout() })
        assertTrue(empty.state.value.showEmptyBasket)

        val failing = viewModel(items, addresses = emptyList(), paymentData = Either.Left(ApiError.NotFoundError))
        // A failed payment load emits no event and shows the error once. The purchase button is no
        // longer loading afterwards.
        assertEquals(emptyList<UiEvent>(), eventsOf(failing) { failing.onCheckout() })
        assertEquals(listOf<ApiError>(ApiError.NotFoundError), shownErrors)
        assertEquals(false, failing.state.value.totalBox.button.isLoading)
    }
}
