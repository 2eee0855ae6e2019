/*
 * Drives CartCoordinator with proxy catalog and analytics services, and collects what its router
 * emits with eventsOf. After bind adds a product, either a success event and an add-to-cart
 * tracking call follow, or, on a basket conflict, a popup event; navigate with the create-new-cart
 * choice then replays the product. The last test runs BasketEventHandler inside a real
 * NoContentActivity to see which activity a GoToBasket event starts.
 */
package basket

import analytics.tracking.Analytics
import api.CatalogApi
import app.analytics.BasketAnalytics
import app.analytics2.EcommerceAddToCart
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.basket7.CartCoordinator
import app.basket7.ViewController
import basket.nav.BasketEventHandler
import com.norsania.norsania.ui.deeplink.NoContentActivity
import com.norsania.norsania.ui.main.MainActivity
import kotlinx.coroutines.flow.flowOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.basket8.AddBasketItem
import app.basket8.GetBasketTotal
import app.basket8.GetMyCart
import app.basket8.RemoveVoucher
import app.errors.BasketError
import app.productvariant.ConfirmationMessageMapper
import arrow.core.Either
import cart.events.BasketEvent
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.eventsOf
import testing.proxy
import ui.graphics.UiText

/** A product screen adds a product to the basket (CartCoordinator, the activity's basket delegate). */
@RunWith(RobolectricTestRunner::class)
class AddToBasketTest {

    private val tracked = mutableListOf<Any?>()
    private val added = mutableListOf<BasketParams>()

    /**
     * Each coordinator gets fresh proxies. Every addProductToBasket call answers addResult, and
     * each call's params are appended to added.
     */
    private fun coordinator(addResult: Either<Any, String>): CartCoordinator {
        val catalog = proxy<CatalogApi> { name, args ->
            when (name) {
                "addProductToBasket" -> { added += args[0] as BasketParams; addResult }
                "getBasketProduct" -> Either.Right(BasketCampaignProduct(productId = args[0] as String, productName = "Vestido"))
                "removeCart" -> true
                else -> error("unexpected $name")
            }
        }
        // Records only the first argument of each analytics call and returns null.
        val analytics = proxy<Analytics> { _, args -> tracked += args.firstOrNull(); null }
        // Dispatchers.Main.immediate starts launched work at once when already on the main thread.
        // That is why the first two tests read their events without idling the looper.
        return CartCoordinator(
            GetBasketTotal(catalog), GetMyCart(catalog), AddBasketItem(catalog), RemoveVoucher(catalog),
            ConfirmationMessageMapper(), BasketAnalytics(analytics), CoroutineScope(Dispatchers.Main.immediate),
        )
    }

    @Test
    fun addedProductIsConfirmedAndTracked() {
        val coordinator = coordinator(Either.Right("basket-1"))
        // A FLASH_SALES product with a campaign id.
        val params = BasketParams(productId = "p1", campaignId = "c1", businessType = BusinessType.FLASH_SALES)

        val events = eventsOf(coordinator.router) { coordinator.bind(params) }

        // single() fails unless bind emits exactly one event.
        val success = events.single() as BasketEvent.AddProductSuccess
        assertEquals(R.string.addtocart_confirmation_briteria_message, (success.confirmationState.message as UiText.ResourceText).resId)
        // Exactly one analytics call is made. Its basketId is the Right value of the add call, and
        // its product name comes from getBasketProduct.
        val addToCart = tracked.single() as EcommerceAddToCart
        assertEquals("basket-1", addToCart.basketId)
        assertEquals("Vestido", addToCart.product.productName)
    }

    @Test
    fun conflictAsksToReplaceTheCartAndReplaysTheProduct() {
        // A Left conflict for a shop named "Loja".
        val coordinator = coordinator(Either.Left(BasketError.BasketConflictError(isTorrotia = true, brandName = "Loja")))
        val params = BasketParams(productId = "p2", businessType = BusinessType.MARKETPLACE)

        val conflict = eventsOf(coordinator.router) { coordinator.bind(params) }
        // The conflict emits only the popup, with the flag and brand name passed through.
        assertEquals(listOf(BasketEvent.ShowBasketConflictPopup(true, "Loja")), conflict)

        // "Create a new cart": the cart is cleared and the same product is sent again.
        eventsOf(coordinator.router) { coordinator.navigate("selected_create_new_cart") }
        // The first entry is bind's own call and the second is the replay, both with the same
        // params.
        assertEquals(listOf(params, params), added)
    }

    @Test
    fun goToBasketFromAScreenOutsideTheMainOneOpensTheMainScreenOnTheBasket() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A real activity other than MainActivity, started through its own intent factory.
        val screen = Robolectric.buildActivity(NoContentActivity::class.java, NoContentActivity.createIntent(app, "https://shop.example/x")).setup().get()
        // getRouter emits a single GoToBasket, and every other method returns null.
        val controller = proxy<ViewController> { name, _ -> if (name == "getRouter") flowOf(BasketEvent.GoToBasket) else null }

        BasketEventHandler(screen, controller).observeEvents { }
        // Runs the collection of the router flow on the main looper so that the activity start is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle()

        // The key of the basket, as the basket's deep link opens it
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // -1 stands for a missing extra in both reads, so the check fails whenever the default
        // intent's key and the started intent's key differ.
        assertEquals(MainActivity.createDefaultIntent(app).getIntExtra(MainActivity.NAVIGATION_KEY, -1), opened.getIntExtra(MainActivity.NAVIGATION_KEY, -1))
    }
}
