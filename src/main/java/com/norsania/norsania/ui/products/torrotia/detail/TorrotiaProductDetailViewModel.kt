/*
 * Holds the state of a marketplace product detail and turns screen actions into state changes and
 * one-off events. loadAllDetails reads the redesign flag, then loads the product, size guide,
 * related products and the member's postal code, in that order. loadProductOnly reloads just the
 * product. The product and size guide are also kept in private fields that the selection, share
 * and size-guide handlers read. Those handlers do nothing until the loads succeed. Add to cart is
 * sent to the screen as an event, and its outcome returns through onBasketEvent. Fast buy of
 * related products is delegated to briteRiaDelegate.
 */
package com.norsania.norsania.ui.products.torrotia.detail

import android.net.Uri
import app.campaign3.BusinessProductsUseCase
import app.campaign3.BusinessTypeUseCase
import app.campaign3.CategoryProductsUseCase
import app.checkout6.DeliveryAddressUseCase
import app.delivery.DeliveryCarrierState
import app.domain.search.SearchUseCase
import app.filters.components.ProductFilterChipState
import app.product.mapper.ProductStateMapper
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.productdetail.BriteRiaState
import app.productdetail.UIProductColor
import app.productdetail.UIProductOption
import app.quarebex.MediaPlayerApi
import app.share.ShareUrlComposer
import app.torrotia.analytics.ProductDetailAnalytics
import app.torrotia.product.TorrotiaProduct
import app.torrotia.product.TorrotiaProductCarrierDates
import app.torrotia.productdetail.UITorrotiaProductDetailState
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.Either
import cart.events.BasketEvent
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import firebase.FirebaseVariantLoader
import images.ImageUriResolver
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2
import price.toPriceString
import result.Result2
import size.recommendation.CalmeLia
import ui.graphics.UiText

/**
 * The brand product detail (TorrotiaProductDetailFragment and its two screens): the product of a
 * campaign with its size/colour selection, size guide, delivery dates by CEP, related products,
 * sharing and add to cart. The use cases reach CatalogRepository's marketplace branches.
 */
class TorrotiaProductDetailViewModel(
    private val campaignId: String,
    private val campaignName: String,
    private val productId: String,
    private val isShareOrigin: Boolean,
    private val promoTagId: String,
    private val getProductUseCase: BusinessProductsUseCase,
    private val getCarrierDatesUseCase: CategoryProductsUseCase,
    private val getCalmeLiaUseCase: SearchUseCase,
    private val getRelatedProductsUseCase: BusinessTypeUseCase,
    private val getDeliveryAddressUseCase: DeliveryAddressUseCase,
    private val isProductDetailsRedesignUseCase: FirebaseVariantLoader,
    private val briteRiaDelegate: MediaPlayerApi,
    private val mapper: ProductStateMapper,
    private val imageUriProvider: ImageUriResolver,
    private val shareUrlComposer: ShareUrlComposer,
    private val analytics: ProductDetailAnalytics,
) : BaseMvvmViewModel() {

    /**
     * Every change goes through updateState, which hands the current state to a copying lambda.
     * Both public flows below read this single holder.
     */
    private val stateHolder = UiStateHolder(UITorrotiaProductDetailState())
    val uiStateFlow: StateFlow<UITorrotiaProductDetailState> get() = stateHolder.state
    val uiState: StateFlow<UITorrotiaProductDetailState> get() = stateHolder.state

    /**
     * The fast-buy dialog's state lives in the delegate, not in stateHolder.
     */
    val briteRiaState: StateFlow<BriteRiaState> get() = briteRiaDelegate.getBriteRiaState()

    /**
     * These are kept outside the UI state so the size, colour and share handlers can search every
     * variation. Each stays null until its load succeeds.
     */
    private var product: ProductItemState? = null
    private var calmeLia: CalmeLia? = null

    private fun updateState(update: (UITorrotiaProductDetailState) -> UITorrotiaProductDetailState) =
        stateHolder.updateState(update)

    private fun state() = stateHolder.state.value

    /** Once per view: the product, then its size guide, related products and the member's CEP. */
    fun loadAllDetails() {
        launchBlock {
            val redesign = isProductDetailsRedesignUseCase.fetchVariant()
            // A failed or empty flag fetch leaves the redesign off.
            updateState { it.copy(isRedesignEnabled = redesign.getOrNull() ?: false) }
            // Each load is awaited before the next starts, so related products and the postal code
            // wait for the product and size guide.
            loadProduct()
            loadSizeGuide()
            loadRelatedProducts()
            loadMemberCep()
        }
    }

    /** On every resume: the product again (stock and prices may have changed). */
    fun loadProductOnly() {
        launchBlock { loadProduct() }
    }

    private suspend fun loadProduct() {
        // isLoading is set here and cleared in both branches below.
        updateState { it.copy(isLoading = true) }
        // BusinessProductsUseCase hands its arguments to CatalogRepository.createProduct in the
        // order (campaignId, campaignName, productId, promoTagId): passed here in that order.
        when (val result = getProductUseCase.fetchBusinessProducts(
            productId, campaignId, campaignName, promoTagId, BusinessType.MARKETPLACE
        )) {
            is Either.Right -> {
                // The mapped item is stored in product so later size, colour and share actions can
                // read its variations.
                val item = mapper.toProduct(result.value as TorrotiaProduct)
                product = item
                // The first variation with stock is selected, else the first one.
                val variation = item.variations.firstOrNull { it.maxQuantity > 0 } ?: item.variations.firstOrNull()
                // With variations of maxQuantity 0 and 3, the second is selected. If all are 0,
                // the first is selected. If there are none, null goes to the mapper. The title and
                // brand are set over the mapper's state.
                updateState {
                    mapper.toProductState(it, item, variation).copy(title = item.name, subtitle = item.brand, isLoading = false)
                }
            }

            is Either.Left -> {
                // On failure only the spinner is cleared, and the rest of the earlier state stays.
                updateState { it.copy(isLoading = false) }
                showError(result.value)
            }
        }
    }

    private suspend fun loadSizeGuide() {
        // A failure is only logged and leaves calmeLia null, so both size-guide buttons then do
        // nothing.
        when (val result = getCalmeLiaUseCase.search(productId, BusinessType.MARKETPLACE)) {
            is Result2.Success -> {
                calmeLia = result.value
                updateState { it.copy(sizeRecommendedBoxState = mapper.toProvadorBanner(result.value)) }
            }

            is Result2.Failure -> Logger2.error("Error retrieving the size guide. Error: ${result.error.message}")
        }
    }

    /** CatalogRepository.getProductsByBusiness: the marketplace related products. */
    private suspend fun loadRelatedProducts() {
        // This is the section's own loading flag, separate from the page's isLoading.
        updateState { it.copy(relatedProductsState = it.relatedProductsState.copy(loading = true)) }
        val result = getRelatedProductsUseCase.fetchByBusinessType(productId, BusinessType.MARKETPLACE) as Result2<*>
        // When getOrNull gives no list, the related products are empty. Entries of any other type
        // are dropped.
        val related = (result.getOrNull() as? List<*>)?.filterIsInstance<TorrotiaProduct>().orEmpty()
        updateState {
            mapper.withRelatedProducts(it, related).let { s -> s.copy(relatedProductsState = s.relatedProductsState.copy(loading = false)) }
        }
    }

    private suspend fun loadMemberCep() {
        // No address or zip code ends the load here and leaves the input empty. Otherwise the code
        // is only placed in the input and no dates are fetched.
        val cep = getDeliveryAddressUseCase.fetchDeliveryAddress().getOrNull()?.zipCode ?: return
        onCepChanged(cep)
    }

    // Selection

    fun onImageIndexSelected(index: Int) {
        // Choosing an image also opens the full-screen viewer at that index.
        updateState { it.copy(images = it.images.copy(selectedImage = index, showFullScreenImages = true)) }
    }

    fun onFullScreenImagesDismissed() {
        updateState { it.copy(images = it.images.copy(showFullScreenImages = false)) }
    }

    fun onProductSizeSelected(size: UIProductOption) {
        // Ignored until the product has loaded.
        val item = product ?: return
        val color = state().selectedVariationState?.color
        // The current colour is kept if the size has it, otherwise the first variation of that
        // size is taken. For example, Blue selected and size M chosen with only a Red M gives Red
        // M, and no M at all gives null.
        val variation = item.variations.firstOrNull { it.option == size.name && it.color == color }
            ?: item.variations.firstOrNull { it.option == size.name }
        // The colours that exist in the chosen size stay enabled.
        val availableColors = item.variations.filter { it.option == size.name }.mapNotNull { it.color?.lowercase() }
        // Colour names are lowercased for the mapper, while the matching above compares them as
        // they are.
        updateState { mapper.updateSelectedSize(it, variation, availableColors) }
    }

    fun onProductColorSelected(color: UIProductColor) {
        // This mirrors onProductSizeSelected: the current size is kept if the colour has it,
        // otherwise the first variation in that colour is taken.
        val item = product ?: return
        val size = state().selectedVariationState?.option
        val variation = item.variations.firstOrNull { it.color == color.name && it.option == size }
            ?: item.variations.firstOrNull { it.color == color.name }
        // These are the sizes offered in this colour, lowercased. Variations without an option are
        // skipped.
        val availableSizes = item.variations.filter { it.color == color.name }.mapNotNull { it.option?.lowercase() }
        updateState { mapper.updateSelectedColor(it, color, availableSizes, variation) }
    }

    fun onProductQuantityChanged(quantity: Int) {
        updateState { it.copy(quantity = it.quantity.copy(selected = quantity)) }
    }

    fun onAddToCartClicked() {
        // Nothing happens without a selected variation.
        val variation = state().selectedVariationState ?: return
        val request = mapper.toBasketParams(variation, state().brand, campaignId, state().quantity.selected)
        // The spinner stays until onBasketEvent, which clears it for every kind of event.
        updateState { it.copy(isLoading = true) }
        dispatchEvent(ProductDetailEvent.AddToCart(request))
    }

    fun onBasketEvent(event: BasketEvent) {
        // Both success kinds show the confirmation. Other events only clear the spinner below.
        when (event) {
            is BasketEvent.AddProductSuccess -> updateState { it.copy(confirmAddToCartState = event.confirmationState) }
            is BasketEvent.AddProductSuccessWithWarning -> updateState { it.copy(confirmAddToCartState = event.confirmationState) }
            is BasketEvent.ShowError -> showError(event.error)
            else -> {}
        }
        updateState { it.copy(isLoading = false) }
    }

    fun onConfirmAddToCartDialogDismissed() {
        updateState { it.copy(confirmAddToCartState = it.confirmAddToCartState.copy(isVisible = false)) }
    }

    fun onGoToBasketSelected() {
        // The dialog is closed before the navigation event is sent.
        onConfirmAddToCartDialogDismissed()
        dispatchEvent(ProductDetailEvent.NavigateToBasket)
    }

    /** A related product opens its own detail. */
    fun onClickProduct(item: ProductItemState) {
        // An empty variationId is sent as null.
        dispatchEvent(ProductDetailEvent.NavigateToDetail(item.campaignId, item.campaignName, item.productId, item.variationId.ifEmpty { null }))
    }

    fun onClickShare() {
        val item = product ?: return
        launchBlock {
            // The URL is empty when there are no images. If resolveUri gives null, nothing is
            // shared.
            val imageUrl = state().images.urls.firstOrNull().orEmpty()
            imageUriProvider.resolveUri(imageUrl)?.let { uri ->
                dispatchEvent(
                    ProductDetailEvent.ShareProduct(
                        item.name,
                        shareUrlComposer.buildProductUrl(BusinessType.MARKETPLACE, item.productId, campaignName),
                        uri
                    )
                )
            }
        }
    }

    // Size guide

    fun onCalmeLiaTableClicked() {
        // A missing guide or URL does nothing.
        val url = calmeLia?.tableUrl ?: return
        dispatchEvent(ProductDetailEvent.NavigateToWebview(Uri.parse(url), R.string.tabela_de_medidas))
    }

    fun onCalmeLiaFittingRoomClicked() {
        val url = calmeLia?.fittingRoomUrl ?: return
        dispatchEvent(ProductDetailEvent.NavigateToWebview(Uri.parse(url), R.string.descubra_seu_tamanho))
    }

    // Delivery dates

    fun onCepChanged(cep: String) {
        updateState {
            // This only stores the typed value, which onCalculateDeliveryDates reads later.
            it.copy(deliveryDatesState = it.deliveryDatesState.copy(cepInput = it.deliveryDatesState.cepInput.copy(value = cep)))
        }
    }

    /** CatalogRepository.getProductByCode(postalCode, itemId, sellerId): the carriers for the CEP. */
    fun onCalculateDeliveryDates() {
        // A selected variation and a non-empty postal code are both needed. Without either, no
        // request is made and no spinner is shown.
        val variation = state().selectedVariationState ?: return
        val cep = state().deliveryDatesState.cepInput.value
        if (cep.isEmpty()) return
        updateState { it.copy(deliveryDatesState = it.deliveryDatesState.showLoading()) }
        launchBlock {
            // CategoryProductsUseCase passes (category, code, subCategory) on, i.e. (CEP, item, seller).
            val result = getCarrierDatesUseCase.searchByCategory(cep, variation.sellerId, variation.variationId) as Result2<*>
            // A failure gives no list, so the carriers become empty and the spinner hides before
            // the error is logged.
            val carriers = (result.getOrNull() as? List<*>)?.filterIsInstance<TorrotiaProductCarrierDates>().orEmpty()
            updateState {
                it.copy(
                    deliveryDatesState = it.deliveryDatesState.hideLoading().copy(
                        carriers = carriers.map { carrier ->
                            DeliveryCarrierState(
                                UiText.LiteralText(carrier.name),
                                UiText.LiteralText(carrier.price.toPriceString()),
                                UiText.LiteralText(carrier.deliveryEstimateText)
                            )
                        }
                    )
                )
            }
            if (result is Result2.Failure) Logger2.error("Error retrieving delivery dates. Error: ${result.error.message}")
        }
    }

    // Fast buy of a related product (the MediaPlayerApi members)

    fun onSelectBriteRiaProduct(item: ProductItemState, variation: ProductVariationState?) =
        briteRiaDelegate.addToCart(item, variation)

    fun onBriteRiaDialogDismissed() = briteRiaDelegate.dismiss()

    fun onBriteRiaDialogConfirmed(state: BriteRiaState) = briteRiaDelegate.confirm(state)

    fun onSelectBriteRiaSize(size: ProductFilterChipState) = briteRiaDelegate.selectSize(size)

    fun onSelectBriteRiaColor(color: ProductFilterChipState) = briteRiaDelegate.selectColor(color)

    fun onSelectProductQuantity(quantity: Int) = briteRiaDelegate.selectQuantity(quantity)
}
