/*
 * Plain JUnit checks of FlashSaleVariationStateMapper: the state built for a product and its
 * selected size, a change of size, and the basket request. The three sizes have stocks of 0, 1 and
 * 9, so one size is sold out, one has a single unit left and one has plenty. Each mapper call
 * below takes the previous state and returns the next one, so the steps are chained by nesting the
 * calls.
 */
package app.productvariant

import app.product3.ProductItemState
import app.product3.ProductVariationState
import basket.BasketParams
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ui.graphics.UiText
import java.util.UUID

/** The flash-sale fast-buy modal: size chips, the low-stock hint, a size change and the basket request. */
class SizeChoiceRulesTest {

    /**
     * maxQuantity is the size's stock; every other field is the same for all three sizes.
     */
    private fun size(id: String, option: String, stock: Int) = ProductVariationState(
        variationId = id, name = "Vestido", productId = "p1", productName = "Vestido",
        images = emptyList(), zoomImages = emptyList(), discount = 0, maxQuantity = stock,
        option = option, oldPrice = 100.0, price = 80.0, installments = "", sellerId = "s9"
    )

    private val p = size("v1", "P", 0)
    private val m = size("v2", "M", 1)
    private val g = size("v3", "G", 9)
    private val item = ProductItemState(
        complementaryUUID = UUID.randomUUID(), productId = "p1", campaignId = "c7",
        campaignName = "Verão", isLuxury = false, promoTag = null, variations = listOf(p, m, g),
        optionVariationsName = "Tamanho"
    )
    private val mapper = FlashSaleVariationStateMapper()

    @Test
    fun soldOutSizesAreDisabledAndTheLastUnitIsHinted() {
        val state = mapper.buildState(item, m)
        assertEquals(listOf("P", "M", "G"), state.optionsList.map { it.name })
        // P, with a stock of 0, is disabled; M is the selected size.
        assertEquals(listOf(false, true, true), state.optionsList.map { it.enabled })
        assertEquals(listOf(false, true, false), state.optionsList.map { it.selected })
        // With one unit left, the low-stock hint appears and the quantity can go no higher than 1.
        assertEquals(UiText.ResourceText(R.string.product_units_remaining_1), state.stockLeft)
        assertEquals(1, state.quantity.max)
        assertEquals("Tamanho", state.optionVariationsName)
    }

    @Test
    fun choosingAnotherSizeResetsTheQuantityAndDropsTheHintAboveFiveUnits() {
        // The quantity is set to 1 on M, then G is selected. The selection moves to G, the maximum
        // becomes G's stock of 9, the quantity resets to 1, and with a stock of 9 no hint is
        // shown.
        val chosen = mapper.selectVariation(mapper.updateQuantity(mapper.buildState(item, m), 1, m), g)
        assertEquals(listOf(false, false, true), chosen.optionsList.map { it.selected })
        assertEquals(9, chosen.quantity.max)
        assertEquals(1, chosen.quantity.selected)
        assertNull(chosen.stockLeft)
        assertEquals(g, chosen.variationSelected)
    }

    @Test
    fun theBasketRequestCarriesTheChosenSizeCampaignQuantityAndSeller() {
        val state = mapper.updateQuantity(mapper.selectVariation(mapper.buildState(item, g), g), 3, g)
        // G's variation id v3 goes out as productId, together with the campaign, the quantity of
        // 3, the FLASH_SALES type, the PLP channel and the size's seller s9.
        val request = mapper.buildOrderRequest(state, "c7", item, g)
        assertEquals(BasketParams(productId = "v3", campaignId = "c7", quantity = 3, businessType = BusinessType.FLASH_SALES,
            channel = BasketParams.PageSource.PLP, seller = "s9"), request)
    }
}
