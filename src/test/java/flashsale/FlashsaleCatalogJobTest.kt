package flashsale

import app.campaign3.ProductListUseCase
import app.catalog.mapper.ModelMeasureMapper
import app.catalog.mapper.ProductMapper2
import app.catalog.mapper.SizeMapper
import app.di2.RepositoryModule
import app.mapper2.CategoryMapper
import app.product.mapper2.FilterMapper
import app.product.mapper2.FlashSaleItemMapper
import app.product.mapper2.ProductMapper
import app.product.mapper2.VariationMapper
import app.productlist.tracking.Analytics
import app.productvariant.FlashSaleVariationStateMapper
import app.promo.PromoSummaryRepository
import app.quarebex.BriteRiaViewModel2
import app.storage.ListCache
import app.torrotia.repository.TorrotiaProductRepository
import backend.NorsaniaBackend
import com.norsania.norsania.ui.products.flashsale.catalog.FlashsaleCatalogViewModel
import dispatch.MainDispatcher
import mappers.FlashsaleImageMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourcesProvider
import testing.awaitUntil
import testing.proxy
import testing.service

/** The flash-sale catalog list (FlashsaleProductListCatalogFragment's view model): a category's products come from the backend. */
@RunWith(RobolectricTestRunner::class)
class FlashsaleCatalogJobTest {

    @Test
    fun aCategoryListsItsProductsUnderItsTitle() {
        val backend = NorsaniaBackend().start(0)
        try {
            val texts = proxy<ResourcesProvider> { _, _ -> "" }
            // The component's api.ProductApi (RepositoryModule's CatalogRepository) over the flash-sale ProductRepository (RepositoryModule2)
            val flashsale = app.torrotia.repository.ProductRepository(
                PromoSummaryRepository(backend.service()), ListCache(),
                ProductMapper2("https://shop.example", SizeMapper(), ModelMeasureMapper(), FlashsaleImageMapper("https://img.shop.example")),
                CategoryMapper(),
            )
            val catalog = RepositoryModule().provideFrontCommonDelegateRepository(
                TorrotiaProductRepository(proxy { _, _ -> null }, app.catalog.mapper.FilterMapper(), app.catalog.mapper.ProductMapper()),
                flashsale, MainDispatcher(),
            )
            val vm = FlashsaleCatalogViewModel(
                101L, Analytics(FlashSaleItemMapper(), proxy { _, _ -> null }), ProductListUseCase(catalog),
                BriteRiaViewModel2(FlashSaleVariationStateMapper()), ProductMapper(texts, VariationMapper(texts)), FilterMapper(),
            )

            vm.onStart()
            awaitUntil { vm.products.isNotEmpty() }
            assertEquals(listOf("Camiseta Listrada"), vm.products.map { it.name })
            assertEquals(1, vm.stateFlow.value.totalItems)
        } finally {
            backend.stop()
        }
    }
}
