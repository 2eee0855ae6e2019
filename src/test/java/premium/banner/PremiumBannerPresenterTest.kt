/*
 * Builds PremiumBannerPresenter on proxied APIs and checks what onPendingActionChanged does after
 * the banner has loaded. It must reach HistoryApi as getHistory and then clearHistory, and add
 * nothing to the basket. The HistoryApi proxy records every method name and answers clearHistory
 * with a button whose action is CANCEL. The feature fetch always fails and analytics calls are
 * ignored.
 */
package premium.banner

import analytics.tracking.Analytics
import android.os.Looper
import api.CatalogApi
import api.HistoryApi
import api.SearchApi
import app.basket8.AddBasketItem
import app.errors.ApiError
import app.tracking2.TrackingReporter
import arrow.core.Either
import basket.BasketParams
import feature.usecase.FetchFeatureUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import premium.PremiumSubscriptionButton
import premium.PremiumSubscriptionButton.PremiumSubscriptionAction
import premium.mapper.PremiumMapper
import premium.usecase.CancelPremiumSubscriptionUseCase
import premium.usecase.GetPremiumSubscriptionButtonUseCase
import result.Result2
import testing.proxy

/** Premium: a member who subscribed is offered to cancel; cancelling asks the backend and reloads (subscribing: PremiumJobTest). */
@RunWith(RobolectricTestRunner::class)
class PremiumBannerPresenterTest {

    /**
     * The action the loaded button carries; with CANCEL the test expects no basket item.
     */
    private val action = PremiumSubscriptionAction.CANCEL
    /**
     * The CatalogApi proxy adds the first argument of each call here, so any add-to-basket shows
     * up in this list.
     */
    private val basketItems = mutableListOf<BasketParams>()
    private val calls = mutableListOf<String>()

    private val history = proxy<HistoryApi> { name, _ ->
        calls += name
        if (name == "clearHistory") Result2.Success(PremiumSubscriptionButton("Assinar", "Frete grátis", action))
        else Result2.Success(Unit)
    }
    private val presenter = PremiumBannerPresenter(
        FetchFeatureUseCase(proxy<SearchApi> { _, _ -> Result2.Failure(ApiError.UnknownError) }),
        GetPremiumSubscriptionButtonUseCase(history),
        CancelPremiumSubscriptionUseCase(history),
        AddBasketItem(proxy<CatalogApi> { _, args -> basketItems += args[0] as BasketParams; Either.Right("ok") }),
        PremiumMapper(),
        TrackingReporter(proxy<Analytics> { _, _ -> Unit }),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cancellingAsksTheBackendThenReloadsTheOffer() {
        presenter.loadBanner(); idle()
        // Drops the calls made while loading, so the assertion sees only those caused by the
        // pending action.
        calls.clear()

        presenter.onPendingActionChanged(); idle()
        assertEquals(listOf("getHistory", "clearHistory"), calls)
        assertTrue(basketItems.isEmpty())
    }
}
