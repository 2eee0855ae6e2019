/*
 * Tests BriteRiaViewModel2, the fast-buy sheet of the flash-sale lists, with a product whose sizes
 * P and M have stock 0 and 3. The view model runs on Dispatchers.Main.immediate, and idling the
 * main looper finishes its work before the state is read. The basket request that confirm sends is
 * caught from the events flow.
 */
package flashsale

import android.os.Looper
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productvariant.FlashSaleVariationStateMapper
import app.quarebex.BriteRiaViewModel2
import basket.BasketParams
import com.norsania.core.model.enums.BusinessType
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
import testing.eventsOf

/** The flash-sale lists' fast buy: the sheet opens on the first size in stock and confirms that size's order; with none in stock, no loader stays. */
@RunWith(RobolectricTestRunner::class)
class FastBuyRulesTest {

    /**
     * The stock argument becomes maxQuantity, and 0 marks a sold-out size. sellerId is built from
     * the id, so the request's seller shows which size was sent.
     */
    private fun size(id: String, option: String, stock: Int) = ProductVariationState(
        variationId = id, name = "Camiseta", productId = "p1", productName = "Camiseta", images = emptyList(),
        zoomImages = emptyList(), discount = 0, maxQuantity = stock, option = option, oldPrice = 0.0, price = 50.0,
        installments = "", sellerId = "seller-$id",
    )

    private val item = ProductItemState(
        complementaryUUID = UUID.randomUUID(), productId = "p1", campaignId = "c9", campaignName = "Verão",
        variations = listOf(size("v1", "P", 0), size("v2", "M", 3)), isLuxury = false, promoTag = null,
    )

    @Test
    fun theSheetOpensOnTheFirstSizeInStockAndConfirmsItsOrder() {
        val fastBuy = BriteRiaViewModel2(FlashSaleVariationStateMapper())
        fastBuy.setCoroutineScope(CoroutineScope(Dispatchers.Main.immediate))

        fastBuy.addToCart(item, null)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fastBuy.briteRiaState.value
        assertTrue(sheet.isVisible)
        assertFalse(sheet.isLoading)
        // P is listed but not selected because its stock is 0; M, the first size with stock, is
        // selected.
        assertEquals(listOf("P" to false, "M" to true), sheet.optionsList.map { it.name to it.selected })

        fastBuy.selectQuantity(2)
        val sent = eventsOf(fastBuy.events) { fastBuy.confirm(fastBuy.briteRiaState.value) }
        // The request carries the variation id v2 as productId, the item's campaign c9, the chosen
        // quantity 2, and seller-v2 from that size.
        assertEquals(
            BasketParams(productId = "v2", campaignId = "c9", quantity = 2, businessType = BusinessType.FLASH_SALES,
                channel = BasketParams.PageSource.PLP, seller = "seller-v2"),
            sent.single().request,
        )
        // Confirming closes the sheet.
        assertFalse(fastBuy.briteRiaState.value.isVisible)
    }

    @Test
    fun aProductSoldOutInEverySizeLeavesNoLoaderBehind() {
        val fastBuy = BriteRiaViewModel2(FlashSaleVariationStateMapper())
        fastBuy.setCoroutineScope(CoroutineScope(Dispatchers.Main.immediate))

        fastBuy.addToCart(item.copy(variations = listOf(size("v1", "P", 0))), null)
        shadowOf(Looper.getMainLooper()).idle()
        // With only a sold-out size, the sheet neither opens nor stays loading.
        assertFalse(fastBuy.briteRiaState.value.isLoading)
        assertFalse(fastBuy.briteRiaState.value.isVisible)
    }
}
