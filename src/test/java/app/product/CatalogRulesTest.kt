/*
 * Unit checks for catalog mappers and builders, run under Robolectric: the price text of a product
 * variation, the de-duplication of the product-list filters, a size detail built from stock rows,
 * the conversion of search filters to and from query parameters, and the share links for each
 * business type. The tests share no state. Only the variation() helper is reused, and it fixes
 * every field except the price and the featured values.
 */
package app.product

import app.catalog.mapper.SizeMapper
import app.filter.TextFilter
import app.share.ShareUrlBuilder
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.catalog.FilterRemote
import com.norsania.remote.model.catalog.FilterResultsRemote
import com.norsania.remote.model.catalog.FilterTypeRemote
import com.norsania.remote.model.catalog.FilterValueRemote
import app.product.mapper2.FilterMapper
import app.product3.ProductVariationState
import com.norsania.remote.model.products.ProductStockRemote
import com.norsania.remote.model.products.detail.ProductSizeDetailRemote
import flashsale.FlashsaleProductVariation
import flashsale.filter.FilterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalog's price display and product-list filter rules. */
@RunWith(RobolectricTestRunner::class)
class CatalogRulesTest {

    /**
     * Every field except price, featuredPrice and featuredLabel is fixed, so only those three can
     * change the price text.
     */
    private fun variation(price: Double, featuredPrice: Double = 0.0, featuredLabel: String = "") =
        ProductVariationState(
            variationId = "1", name = "M", productId = "10", productName = "Vestido",
            images = emptyList(), zoomImages = emptyList(), discount = 30,
            oldPrice = 1799.0, price = price, installments = "", sellerId = "",
            featuredPrice = featuredPrice, featuredLabel = featuredLabel,
        )

    @Test
    fun priceTextShowsTheFeaturedPriceOnlyWithItsLabel() {
        assertEquals("R$ 1.234,50", variation(1234.5).buildPriceText().text)
        // A featured price with no label is ignored, and the text stays the regular price. The
        // format is Brazilian: 1234.5 becomes 1.234,50.
        assertEquals("R$ 1.234,50", variation(1234.5, featuredPrice = 999.0).buildPriceText().text)
        // With a label, the featured price is shown with the label appended.
        assertEquals("R$ 999,00 no Pix", variation(1234.5, 999.0, "no Pix").buildPriceText().text)
    }

    @Test
    fun filtersKeepFirstDuplicatesAndTheirSelection() {
        val mapper = FilterMapper()

        // The first and third ranges share a label. Only the first one is kept, so the third
        // range's upper bound of 50 never appears.
        val prices = mapper.priceFilter(
            listOf(
                ProductPriceRange(label = "Até R$ 100", to = 100, selected = true),
                ProductPriceRange(label = "Acima de R$ 300", from = 300),
                ProductPriceRange(label = "Até R$ 100", to = 50),
            )
        )
        assertTrue(prices.key.endsWith("_price"))
        // A range becomes a from:to value with an empty side for a missing bound: to=100 gives
        // :100 and from=300 gives 300:. The first range's selection is kept.
        assertEquals(listOf(":100" to true, "300:" to false), prices.items.map { it.value to it.selected })
        assertTrue(prices.items.all { it.type == FilterType.PRICE })

        // The predicate selects Zeta; the second Lola is dropped, and the order of first
        // appearance is kept.
        val brands = mapper.brandFilter(listOf(BrandFilter("Lola"), BrandFilter("Zeta"), BrandFilter("Lola"))) { it == "Zeta" }
        assertEquals(listOf("Lola" to false, "Zeta" to true), brands.items.map { it.name to it.selected })

        val sizes = mapper.sizeFilter(listOf(NamedEntity("P"), NamedEntity("M")))
        // The sizes get no selection input, so both stay unselected and keep their order.
        assertEquals(listOf("P", "M"), sizes.items.filterNot { it.selected }.map { it.name })
    }

    @Test
    fun aDetailSizeIsOfferedWithTheStockOfItsFirstStockId() {
        // Stock id 7 has three units and stock id 8 has none.
        val stocks = listOf(ProductStockRemote(7L, "3"), ProductStockRemote(8L, "0"))
        val mapper = SizeMapper()

        // Size M lists stock ids 7 and 8. Only the first one, 7, is used, which gives the
        // variation id 7 and a quantity of 3.
        assertEquals(
            FlashsaleProductVariation("7", "M", 3),
            mapper.toSizeDetail(ProductSizeDetailRemote(name = "M", stocks = listOf(7, 8)), stocks),
        )
        // A size whose stock id is missing from the stock list yields null, and so does a size
        // with no stock ids.
        assertNull(mapper.toSizeDetail(ProductSizeDetailRemote(name = "G", stocks = listOf(9)), stocks))
        assertNull(mapper.toSizeDetail(ProductSizeDetailRemote(name = "P"), stocks))
    }

    @Test
    fun searchFiltersBecomeQueryParamsAndBack() {
        // The search FilterMapper from app.catalog.mapper, a different class from the FilterMapper
        // imported above.
        val mapper = app.catalog.mapper.FilterMapper()
        val remote = FilterRemote.TextFilterRemote(
            type = FilterTypeRemote.DYNAMIC, key = "color", name = "Cor", disabled = false, multiple = true,
            values = listOf(FilterValueRemote.TextFilterValueRemote("Azul", "azul", 4, true)),
        )
        // The dynamic and multiple flags carry over from the remote filter, and every element is
        // marked as having a dynamic parent.
        val color = mapper.toFilterResults(FilterResultsRemote(term = "vestido", filters = listOf(remote))).filters.single() as TextFilter
        assertTrue(color.isDynamic && color.isMultiple && color.elements.single().isParentDynamic)

        val more = color.copy(elements = color.elements.map { it.copy(value = "verde") })
        // Two filters with the same key merge into one parameter, with their values joined by
        // commas in list order.
        assertEquals(mapOf("color" to "azul,verde"), mapper.toQueryParams(listOf(color, more)))

        // Parsing keeps size but drops campaignId and the empty brand. The value p , m is split on
        // commas and trimmed, and each part gets its upper-case form as its name.
        val options = mapper.toFilterOptions(mapOf("campaignId" to "7", "size" to "p , m", "brand" to ""))
        assertEquals(setOf("size"), options.keys)
        assertEquals(listOf("P" to "p", "M" to "m"), (options.getValue("size").single() as TextFilter).elements.map { it.name to it.value })
    }

    @Test
    fun sharedCampaignAndProductLinksFollowTheBusinessType() {
        val urls = ShareUrlBuilder("https://shop.example")
        // Flash-sale campaigns use /share/c/<id> and marketplace campaigns use /share/bra/<id>;
        // the campaign name never appears in the link.
        assertEquals("https://shop.example/share/c/7", urls.buildCampaignUrl(BusinessType.FLASH_SALES, 7, "Verão"))
        assertEquals("https://shop.example/share/bra/7", urls.buildCampaignUrl(BusinessType.MARKETPLACE, 7, "Verão"))
        assertEquals("https://shop.example/share/p/bra/9", urls.buildProductUrl(BusinessType.MARKETPLACE, "9", "Verão"))
        // Marketplace products use /share/p/bra/<id>, and an UNKNOWN business type gives an empty
        // string instead of a link.
        assertEquals("", urls.buildProductUrl(BusinessType.UNKNOWN, "9", "Verão"))
    }
}
