package com.norsania.norsania.ui.products.torrotia.detail

import analytics.tracking.Analytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.CartApi
import api.ShareApi
import app.campaign3.BusinessProductsUseCase
import app.campaign3.BusinessTypeUseCase
import app.campaign3.CategoryProductsUseCase
import app.catalog.mapper.FilterMapper
import app.catalog.mapper.ModelMeasureMapper
import app.catalog.mapper.ProductMapper2
import app.catalog.mapper.SizeMapper
import app.checkout6.DeliveryAddressUseCase
import app.di2.RepositoryModule
import app.domain.search.SearchUseCase
import app.errors.ApiError
import app.mapper2.CategoryMapper
import app.product.mapper.ProductMapper
import app.product.mapper.ProductStateMapper
import app.product.mapper.SelectorItemMapper
import app.product.mapper.TorrotiaProductMapper
import app.product.mapper.VariationMapper
import app.productdetail.UIProductOption
import app.quarebex.MediaPlayerApi
import app.share.ShareUrlBuilder
import app.torrotia.analytics.ProductDetailAnalytics
import app.torrotia.repository.ProductRepository
import app.torrotia.repository.TorrotiaProductRepository
import arrow.core.Either
import backend.NorsaniaBackend
import basket.BasketParams
import coil3.ImageLoader
import com.norsania.core.model.enums.BusinessType
import dispatch.MainDispatcher
import firebase.FirebaseVariantLoader
import images.ImageUriResolver
import kotlinx.coroutines.flow.emptyFlow
import mappers.FlashsaleImageMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result2
import testing.awaitEvents
import testing.awaitUntil
import testing.proxy
import testing.service

/** The marketplace product detail (TorrotiaProductDetailViewModel over the component's catalogue): choose a size, add it to the basket. */
@RunWith(RobolectricTestRunner::class)
class TorrotiaProductDetailJobTest {

    @Test
    fun aChosenSizeGoesToTheBasketWithItsSeller() {
        val backend = NorsaniaBackend().start(0)
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The component's api.ProductApi: CatalogRepository over the marketplace (PromoRemoteSource) and flash-sale repositories
            val catalogue = RepositoryModule().provideFrontCommonDelegateRepository(
                TorrotiaProductRepository(app.di3.RepositoryModule().provideCatalogDataSource(backend.service()), FilterMapper(), app.catalog.mapper.ProductMapper()),
                ProductRepository(proxy { _, _ -> null }, proxy { _, _ -> null }, ProductMapper2("", SizeMapper(), ModelMeasureMapper(), FlashsaleImageMapper("")), CategoryMapper()),
                MainDispatcher(),
            )
            val remoteConfig = proxy<CartApi> { name, _ -> Result2.Success(if (name == "clearCart") "" else "legacy") }
            val vm = TorrotiaProductDetailViewModel(
                "3p", "Marketplace", "8001", false, "",
                BusinessProductsUseCase(catalogue, remoteConfig), CategoryProductsUseCase(catalogue),
                SearchUseCase(proxy<ShareApi> { _, _ -> Result2.Failure(ApiError.NotFoundError) }), BusinessTypeUseCase(catalogue),
                DeliveryAddressUseCase(proxy { _, _ -> Either.Left(ApiError.NotFoundError) }), FirebaseVariantLoader(remoteConfig),
                proxy<MediaPlayerApi> { name, _ -> if (name == "getSurface") emptyFlow<Any>() else null },
                ProductStateMapper(ProductMapper(VariationMapper()), SelectorItemMapper(), proxy { _, _ -> "" }),
                ImageUriResolver(context, ImageLoader(context)), ShareUrlBuilder(""),
                ProductDetailAnalytics(proxy<Analytics> { _, _ -> null }, TorrotiaProductMapper()),
            )

            vm.loadAllDetails()
            awaitUntil { vm.uiState.value.name.isNotEmpty() && !vm.uiState.value.relatedProductsState.loading }
            assertEquals("Tênis Corrida Leve", vm.uiState.value.title)
            assertEquals(listOf("39", "40", "41"), vm.uiState.value.optionVariations.map { it.name })

            vm.onProductSizeSelected(UIProductOption(name = "41"))
            val sent = awaitEvents(vm.eventFlow) { vm.onAddToCartClicked() }
            val request = (sent.single() as ProductDetailEvent.AddToCart).request
            assertEquals("41", vm.uiState.value.selectedVariationState?.option)
            assertEquals(BusinessType.MARKETPLACE, request.businessType)
            assertEquals(BasketParams.PageSource.PDP, request.channel)
            assertEquals("3p", request.campaignId)
            assertEquals("880013" to "s1", request.productId to request.seller)
        } finally {
            backend.stop()
        }
    }
}
