package com.norsania.norsania.ui.products.torrotia.list

import analytics.tracking.Analytics
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import api.CartApi
import app.campaign3.CampaignProductsUseCase
import app.campaign3.FirebaseConfigUseCase
import app.campaign3.SearchProductsUseCase
import app.catalog.mapper.FilterMapper
import app.catalog.mapper.ModelMeasureMapper
import app.catalog.mapper.ProductMapper2
import app.catalog.mapper.SizeMapper
import app.di2.RepositoryModule
import app.mapper2.CategoryMapper
import app.product.mapper.ProductMapper
import app.product.mapper.TorrotiaProductMapper
import app.product.mapper.VariationMapper
import app.product3.ProductItemState
import app.quarebex.MediaPlayerApi
import app.torrotia.analytics.TorrotiaAnalytics
import app.torrotia.repository.ProductRepository
import app.torrotia.repository.TorrotiaProductRepository
import backend.NorsaniaBackend
import com.norsania.domain.models.product.list.TermType
import dispatch.MainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import mappers.FlashsaleImageMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result2
import testing.awaitUntil
import testing.proxy
import testing.service
import torrotia.products.TorrotiaPagingMapper

/** The marketplace product list (TorroTiaListViewModel, as the component builds its catalogue): the stand-in's products, paged, with their count as subtitle. */
@RunWith(RobolectricTestRunner::class)
class TorrotiaProductListJobTest {

    private object SameProduct : DiffUtil.ItemCallback<ProductItemState>() {
        override fun areItemsTheSame(old: ProductItemState, new: ProductItemState) = old.productId == new.productId
        override fun areContentsTheSame(old: ProductItemState, new: ProductItemState) = old == new
    }

    private object Unused : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }

    @Test
    fun theListShowsTheMarketplaceProductsAndTheirCount() {
        val backend = NorsaniaBackend().start(0)
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        try {
            // The component's api.ProductApi: CatalogRepository over the marketplace (PromoRemoteSource) and flash-sale repositories
            val catalogue = RepositoryModule().provideFrontCommonDelegateRepository(
                TorrotiaProductRepository(app.di3.RepositoryModule().provideCatalogDataSource(backend.service()), FilterMapper(), app.catalog.mapper.ProductMapper()),
                ProductRepository(proxy { _, _ -> null }, proxy { _, _ -> null }, ProductMapper2("", SizeMapper(), ModelMeasureMapper(), FlashsaleImageMapper("")), CategoryMapper()),
                MainDispatcher(),
            )
            val vm = TorroTiaListViewModel(
                "", "", "", "", TermType.QUERY, emptyMap(), "",
                CampaignProductsUseCase(catalogue), SearchProductsUseCase(catalogue),
                FirebaseConfigUseCase(proxy<CartApi> { _, _ -> Result2.Success(emptyList<Any>()) }),
                TorrotiaPagingMapper(ProductMapper(VariationMapper())), FilterMapper(),
                TorrotiaAnalytics(proxy<Analytics> { _, _ -> null }, TorrotiaProductMapper()),
                proxy<MediaPlayerApi> { name, _ -> if (name == "getSurface") emptyFlow<Any>() else null },
            )
            val shown = AsyncPagingDataDiffer(SameProduct, Unused, Dispatchers.Main, Dispatchers.Main)
            scope.launch { vm.products.collectLatest { shown.submitData(it) } }

            awaitUntil { shown.itemCount == 2 }
            assertEquals(listOf("8001" to "Tênis Corrida Leve", "8002" to "Mochila Urbana"), shown.snapshot().items.map { it.productId to it.name })
            assertEquals("2", vm.uiState.value.subtitle)
            assertEquals("/api/catalog/products/bu/3p", backend.requests().last().path)
        } finally {
            scope.cancel()
            backend.stop()
        }
    }
}
