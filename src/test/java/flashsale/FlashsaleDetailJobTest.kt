package flashsale

import androidx.test.core.app.ApplicationProvider
import app.campaign3.BusinessProductsUseCase
import app.catalog.mapper.ModelMeasureMapper
import app.catalog.mapper.ProductMapper2
import app.catalog.mapper.SizeMapper
import app.di2.RepositoryModule
import app.domain.search.SearchUseCase
import app.errors.ApiError
import app.mapper2.CategoryMapper
import app.member.MemberCounter
import app.product.mapper.SelectorItemMapper
import app.product.mapper2.FlashSaleItemMapper
import app.product.mapper2.ProductDetailReducer
import app.product.mapper2.ProductMapper
import app.product.mapper2.VariationMapper
import app.productdetail.UIProductOption
import app.productvariant.FlashSaleVariationStateMapper
import app.promo.PromoSummaryRepository
import app.quarebex.BriteRiaViewModel2
import app.seltaria.navigation.SeltaRiaNavigator
import app.share.ShareUrlBuilder
import app.storage.ListCache
import app.torrotia.repository.TorrotiaProductRepository
import app.ui3.CountdownTimer
import arrow.core.Either
import backend.NorsaniaBackend
import coil3.ImageLoader
import com.norsania.norsania.ui.common.date.HumanFormatter
import com.norsania.norsania.ui.common.date.HumanFormatterResources
import com.norsania.norsania.ui.products.flashsale.detail.FlashSaleDetailViewModel
import com.norsania.norsania.ui.products.flashsale.detail.FlashsaleDetailEvent
import dispatch.MainDispatcher
import domain.usecase.FindByIdAndNameUseCase
import firebase.FirebaseVariantLoader
import images.ImageUriResolver
import mappers.FlashsaleImageMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourcesProvider
import result.Result2
import testing.awaitEvents
import testing.awaitUntil
import testing.proxy
import testing.service

/** The flash-sale product detail (FlashsaleProductDetailFragment's view model): a product's sizes come from the backend and the purchase sends it to the basket. */
@RunWith(RobolectricTestRunner::class)
class FlashsaleDetailJobTest {

    @Test
    fun theSizesComeFromTheBackendAndThePurchaseGoesToTheBasket() {
        val backend = NorsaniaBackend().start(0)
        try {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val texts = proxy<ResourcesProvider> { _, _ -> "" }
            val remoteConfig = proxy<api.CartApi> { _, _ -> Result2.Success("") }
            // The component's api.ProductApi (RepositoryModule's CatalogRepository) over the flash-sale ProductRepository (RepositoryModule2)
            val catalog = RepositoryModule().provideFrontCommonDelegateRepository(
                TorrotiaProductRepository(proxy { _, _ -> null }, app.catalog.mapper.FilterMapper(), app.catalog.mapper.ProductMapper()),
                app.torrotia.repository.ProductRepository(
                    PromoSummaryRepository(backend.service()), ListCache(),
                    ProductMapper2("https://shop.example", SizeMapper(), ModelMeasureMapper(), FlashsaleImageMapper("https://img.shop.example")),
                    CategoryMapper(),
                ),
                MainDispatcher(),
            )
            val vm = FlashSaleDetailViewModel(
                "70001", false, true, BriteRiaViewModel2(FlashSaleVariationStateMapper()), CountdownTimer(),
                MemberCounter(proxy { _, _ -> Either.Left(ApiError.NotFoundError) }),
                BusinessProductsUseCase(catalog, remoteConfig),
                SearchUseCase(proxy { _, _ -> Result2.Failure(ApiError.NotFoundError) }),
                FindByIdAndNameUseCase(proxy { _, _ -> Either.Left(ApiError.NotFoundError) }),
                FirebaseVariantLoader(remoteConfig), ImageUriResolver(context, ImageLoader(context)),
                ShareUrlBuilder("https://shop.example"),
                ProductDetailReducer(HumanFormatter(HumanFormatterResources(com.norsania.norsania.ui.common.ResourcesProvider(context))), SelectorItemMapper(), texts),
                ProductMapper(texts, VariationMapper(texts)),
                SeltaRiaNavigator(proxy { _, _ -> null }, FlashSaleItemMapper()),
            )

            vm.loadFlashSale()
            awaitUntil { vm.getState().value.name.isNotEmpty() && !vm.getState().value.isLoading }
            val state = vm.getState().value
            vm.onSizeSelected(UIProductOption(name = "M"))
            val events = awaitEvents(vm.eventFlow) { vm.onPurchaseClicked() }
            val request = (events.single() as FlashsaleDetailEvent.AddToCart).request
            assertEquals("Camiseta Listrada", state.name)
            assertEquals(1, request.quantity)
        } finally {
            backend.stop()
        }
    }
}
