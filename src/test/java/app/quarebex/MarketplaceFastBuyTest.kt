/*
 * Checks the marketplace fast buy in BriteRiaViewModel: addToCart asks the ProductApi behind
 * ItemLoader for the product's stock, then shows the sheet with the tapped size selected. The
 * scope is set with setCoroutineScope before any call. After addToCart the main looper is idled,
 * so the fetched stock is in getBriteRiaState before it is read. The second test then selects
 * another size and reads how its zero stock blocks adding.
 */
package app.quarebex

import android.os.Looper
import api.ProductApi
import app.campaign3.ItemLoader
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productvariant.ProductVariationStateMapper
import app.torrotia.product.TorrotiaProductVariationStock
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import testing.proxy

/** The marketplace lists' fast buy: tapping a card's cart fetches the product's stock and opens the sheet on the tapped size. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceFastBuyTest {

    /**
     * Both sizes start with a maxQuantity of 1 and differ only by id and option, so only the
     * fetched stock can tell them apart.
     */
    private fun size(id: String, option: String) = ProductVariationState(
        variationId = id, name = "Tênis", productId = "8001", productName = "Tênis", images = emptyList(),
        zoomImages = emptyList(), discount = 0, maxQuantity = 1, color = "Preto", option = option, oldPrice = 0.0,
        price = 120.0, installments = "", sellerId = "s1",
    )

    @Test
    fun theSheetOpensOnTheTappedSizeOnceTheStockIsFetched() {
        val asked = mutableListOf<Any?>()
        // Records the first argument of every call and answers with stock for v2 only.
        val stock = proxy<ProductApi> { _, args ->
            asked += args[0]
            Result2.Success(listOf(TorrotiaProductVariationStock("v2", 4)))
        }
        val fastBuy = BriteRiaViewModel(ProductVariationStateMapper(), ItemLoader(stock))
        fastBuy.setCoroutineScope(CoroutineScope(Dispatchers.Main.immediate))
        val item = ProductItemState(
            complementaryUUID = UUID.randomUUID(), productId = "8001", campaignId = "c1", campaignName = "Marketplace",
            variations = listOf(size("v1", "39"), size("v2", "40")), isLuxury = false, promoTag = null,
        )

        fastBuy.addToCart(item, item.variations[1])
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = fastBuy.getBriteRiaState().value
        // The stock is requested once, with the product id 8001 rather than a variation id.
        assertEquals(listOf<Any?>("8001"), asked)
        assertTrue(sheet.isVisible)
        assertFalse(sheet.isLoading)
        // The tapped second variation, size 40, is the selected option.
        assertEquals(listOf("39" to false, "40" to true), sheet.optionsList.map { it.name to it.selected })
    }

    @Test
    fun aSoldOutSizeTappedInTheSheetCannotBeAdded() {
        // v1 has four units and v2 has none.
        val stock = proxy<ProductApi> { _, _ ->
            Result2.Success(listOf(TorrotiaProductVariationStock("v1", 4), TorrotiaProductVariationStock("v2", 0)))
        }
        val fastBuy = BriteRiaViewModel(ProductVariationStateMapper(), ItemLoader(stock))
        fastBuy.setCoroutineScope(CoroutineScope(Dispatchers.Main.immediate))
        val item = ProductItemState(
            complementaryUUID = UUID.randomUUID(), productId = "8001", campaignId = "c1", campaignName = "Marketplace",
            variations = listOf(size("v1", "39"), size("v2", "40")), isLuxury = false, promoTag = null,
        )

        fastBuy.addToCart(item, item.variations[0])
        shadowOf(Looper.getMainLooper()).idle()
        // The option passed to selectSize is taken from the current sheet state.
        fastBuy.selectSize(fastBuy.getBriteRiaState().value.optionsList.first { it.name == "40" })

        val sheet = fastBuy.getBriteRiaState().value
        assertEquals(0, sheet.quantity.max)
        // v2's zero stock sets the maximum quantity to 0, and the add button is disabled.
        assertFalse(sheet.button.enabled)
    }
}
