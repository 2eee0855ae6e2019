package basket

import analytics.tracking.Analytics
import api.CatalogApi
import app.analytics.BasketAnalytics
import app.analytics2.EcommerceAddToCart
import app.basket7.CartCoordinator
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

    private fun coordinator(addResult: Either<Any, String>): CartCoordinator {
        val catalog = proxy<CatalogApi> { name, args ->
            when (name) {
                "filterCatalog" -> { added += args[0] as BasketParams; addResult }
                "searchCatalog" -> Either.Right(BasketCampaignProduct(productId = args[0] as String, productName = "Vestido"))
                "getPopular" -> true
                else -> error("unexpected $name")
            }
        }
        val analytics = proxy<Analytics> { _, args -> tracked += args.firstOrNull(); null }
        return CartCoordinator(
            GetBasketTotal(catalog), GetMyCart(catalog), AddBasketItem(catalog), RemoveVoucher(catalog),
            ConfirmationMessageMapper(), BasketAnalytics(analytics), CoroutineScope(Dispatchers.Main.immediate),
        )
    }

    @Test
    fun addedProductIsConfirmedAndTracked() {
        val coordinator = coordinator(Either.Right("basket-1"))
        val params = BasketParams(productId = "p1", campaignId = "c1", businessType = BusinessType.FLASH_SALES)

        val events = eventsOf(coordinator.router) { coordinator.bind(params) }

        val success = events.single() as BasketEvent.AddProductSuccess
        assertEquals(R.string.addtocart_confirmation_briteria_message, (success.confirmationState.message as UiText.ResourceText).resId)
        val addToCart = tracked.single() as EcommerceAddToCart
        assertEquals("basket-1", addToCart.basketId)
        assertEquals("Vestido", addToCart.product.productName)
    }

    @Test
    fun conflictAsksToReplaceTheCartAndReplaysTheProduct() {
        val coordinator = coordinator(Either.Left(BasketError.BasketConflictError(isTorrotia = true, brandName = "Loja")))
        val params = BasketParams(productId = "p2", businessType = BusinessType.MARKETPLACE)

        val conflict = eventsOf(coordinator.router) { coordinator.bind(params) }
        assertEquals(listOf(BasketEvent.ShowBasketConflictPopup(true, "Loja")), conflict)

        // "Create a new cart": the cart is cleared and the same product is sent again.
        eventsOf(coordinator.router) { coordinator.navigate("selected_create_new_cart") }
        assertEquals(listOf(params, params), added)
    }
}
