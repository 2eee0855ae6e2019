package flashsale

import android.os.Looper
import api.ProductApi
import app.campaign3.ProductListUseCase
import app.product.BrandFilter
import app.product.NamedEntity
import app.product.ProductPriceRange
import app.product.mapper2.FilterMapper
import app.product.mapper2.FlashSaleItemMapper
import app.product.mapper2.ProductMapper
import app.product.mapper2.VariationMapper
import app.productlist.tracking.Analytics
import app.productvariant.FlashSaleVariationStateMapper
import app.quarebex.BriteRiaViewModel2
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel
import flashsale.filter.FilterType
import flashsale.filter.FlashsaleProductFilterValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourcesProvider
import result.Result2
import testing.proxy

/** The flash-sale catalog list's filter sheet: one price range at a time, and applying asks the catalog with the chosen values. */
@RunWith(RobolectricTestRunner::class)
class CatalogFilterRulesTest {

    private val asked = mutableListOf<List<Any?>>()
    private val page = FlashsaleProductsResult(
        products = emptyList(), sizeFilters = listOf(NamedEntity("M")), selectedSizes = emptyList(),
        brandFilters = listOf(BrandFilter("Acme")), selectedBrands = emptyList(),
        priceFilters = listOf(ProductPriceRange("Até R$ 50", 0, 50), ProductPriceRange("R$ 50 a R$ 100", 50, 100)),
        selectedPrices = emptyList(), totalProducts = 0, categoryTitles = listOf("Verão"), hasMoreBlocks = false,
        isFavoritable = false, retailId = "",
    )
    private val catalogue = proxy<ProductApi> { _, args -> asked += args.dropLast(1); Result2.Success(page) }
    private val texts = proxy<ResourcesProvider> { _, _ -> "" }
    private val vm = FlashsaleCatalogViewModel(
        7L, Analytics(FlashSaleItemMapper(), proxy { _, _ -> null }), ProductListUseCase(catalogue),
        BriteRiaViewModel2(FlashSaleVariationStateMapper()), ProductMapper(texts, VariationMapper(texts)), FilterMapper(),
    )

    private fun price(label: String, key: String) = FlashsaleProductFilterValue(label, key, false, FilterType.PRICE)

    @Test
    fun aSecondPriceReplacesTheFirstAndApplyingAsksWithTheChosenValues() {
        vm.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        vm.toggleFilter(price("Até R$ 50", ":50"), true)
        vm.toggleFilter(price("R$ 50 a R$ 100", "50:100"), true)
        vm.toggleFilter(FlashsaleProductFilterValue("Acme", "Acme", false, FilterType.BRAND), true)
        assertEquals(listOf("R$ 50 a R$ 100", "Acme"), vm.filterState.value.stagedSelections.map { it.name })

        vm.applyDraftFilters()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7L, 1, "0", emptyList<String>(), listOf("Acme"), "50:100"), asked.last())
    }
}
