/*
 * Drives the flash-sale product detail screen by loading the product through the business-products
 * use case and folding each part of the result into one state holder with the reducer: buy button,
 * countdown ticks, titles, delivery dates and variants. User actions such as choosing a size or
 * quantity, purchasing, sharing or opening the size guide either change that state or dispatch
 * events for the screen to handle. Basket results come back through handleEvent, which clears the
 * loading flag that onPurchaseClicked set. The cached product and selected variant are set by
 * loadFlashSale, and until it succeeds most actions silently do nothing. A video player from
 * createVideoPlayer reports playback progress to analytics until saveVideoProgress releases it.
 */
package com.norsania.norsania.ui.products.flashsale.detail

import app.seltaria.navigation.SeltaRiaNavigator
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import arrow.core.Either
import arrow.core.raise.either
import cart.events.BasketEvent
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import app.ui3.CountdownTimer
import domain.usecase.FindByIdAndNameUseCase
import parsing.toLongOrDefault
import app.quarebex.MediaPlayerBase
import firebase.FirebaseVariantLoader
import flashsale.FlashsaleProduct
import images.ImageUriResolver
import app.product.mapper2.ProductDetailReducer
import app.product.mapper2.ProductMapper
import app.member.MemberCounter
import timber.log.Timber
import app.ui.mvvm.BaseMvvmViewModel
import app.campaign3.BusinessProductsUseCase
import app.productdetail.UIProductOption as ProductOption
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.flashsale.detail.UIFlashsaleProductDetailState as FlashSaleProductDetailState
import app.share.ShareUrlComposer
import size.recommendation.CalmeLia
import app.domain.search.SearchUseCase
import app.ui.UiStateHolder
import result.Result2

/**
 * shareOrigin only decides whether a product-view event is tracked at construction, and
 * comesFromCatalog is only forwarded to the campaign-product analytics call; media player members
 * are delegated to briteRiaDelegate.
 */
class FlashSaleDetailViewModel internal constructor(
    private val productId: String,
    private val shareOrigin: Boolean,
    private val comesFromCatalog: Boolean,
    private val briteRiaDelegate: MediaPlayerBase,
    private val countDownProvider: CountdownTimer,
    private val getMemberUseCase: MemberCounter,
    private val getProductUseCase: BusinessProductsUseCase,
    private val getCalmeLiaUseCase: SearchUseCase,
    private val getCampaignDeliveryDatesByDeliveryZoneUseCase: FindByIdAndNameUseCase,
    private val isProductDetailsRedesignUseCase: FirebaseVariantLoader,
    private val imageUriProvider: ImageUriResolver,
    private val shareUrlComposer: ShareUrlComposer,
    private val mapper: ProductDetailReducer,
    private val productItemMapper: ProductMapper,
    private val analytics: SeltaRiaNavigator,

    ) : BaseMvvmViewModel(), MediaPlayerBase by briteRiaDelegate {

    /**
     * All screen state lives in this holder, and every change goes through updateState as a
     * transform of the current value.
     */
    private val stateStore = UiStateHolder(FlashSaleProductDetailState())
    fun getState() = stateStore.state
    fun updateState(state: FlashSaleProductDetailState.() -> FlashSaleProductDetailState) {
        stateStore.updateState(state)
    }

    /**
     * Set only by a successful loadSizeGuide; while it is null, onSizeGuideClicked and
     * onMeasurementTableClicked return without doing anything.
     */
    private var calmeLia: CalmeLia? = null
    /**
     * Set by loadProduct and replaced by onSizeSelected; purchase and quantity changes do nothing
     * while it is null.
     */
    private var selectedVariant: ProductVariationState? = null
    private var productWithVariants: ProductItemState? = null
    /**
     * Holds only the most recent player built by createVideoPlayer.
     */
    private var videoPlayer: ExoPlayer? = null

    init {
        launchBlock {
            // The flag fetch runs in a launched block, so isRedesignEnabled keeps its default
            // until it completes; a Failure result is treated as disabled rather than shown.
            val shouldFetchVariant = isProductDetailsRedesignUseCase.fetchVariant()

            val redesignEnabled = when (shouldFetchVariant) {
                is Result2.Failure -> false
                is Result2.Success -> shouldFetchVariant.value
            }
            updateState {
                copy(isRedesignEnabled = redesignEnabled)

            }
        }
        // Runs at construction, without waiting for the launched flag fetch.
        if(shareOrigin)analytics.trackProductView(productId)

    }

    fun onPurchaseClicked() {
        val product = productWithVariants ?: return
        // An out-of-stock product sends the user back instead of reaching the basket.
        if (product.isOutOfStock) {
            dispatchEvent(FlashsaleDetailEvent.NavigateTo(FlashsaleDetailNavigation.Back))
            return
        }
        // Loading is switched on here and cleared only in handleEvent, so the screen must forward
        // the basket outcome; if no variant is selected, nothing is dispatched and loading stays
        // off.
        selectedVariant?.let { selectedVariant ->
            val state = getState().value
            val quantity = state.quantity.selected
            val sku = productWithVariants?.campaignId.orEmpty()
            showLoading()
            val checkoutAction = mapper.toCampaignVariation(selectedVariant, sku, quantity)
            dispatchEvent(FlashsaleDetailEvent.AddToCart(checkoutAction))
        }
    }

    /**
     * Every basket event, including ones with no matching branch, ends by clearing the loading
     * flag.
     */
    fun handleEvent(event: BasketEvent) {
        when (event) {
            is BasketEvent.AddProductSuccess -> updateState { copy(confirmAddToCartState = event.confirmationState) }
            is BasketEvent.AddProductSuccessWithWarning -> updateState { copy(confirmAddToCartState = event.confirmationState) }
            is BasketEvent.ShowError -> showError(event.error)
            else -> { }
        }
        hideLoading()

    }

    fun shareProduct() {
        launchBlock {
            // The tap is tracked before the product check, so it is recorded even when no product
            // has loaded yet.
            analytics.trackProductTap(productId)
            val product = productWithVariants ?: return@launchBlock
            // Takes the first image URL ending in ".jpg"; when there is none, an empty string goes
            // to the resolver, and the share event is only dispatched if the resolver returns a
            // non-null URI.
            val imageUrl = product.selectedVariation.images.firstOrNull { image ->
                        image.endsWith(".jpg")
            }.orEmpty()
            imageUriProvider.resolveUri(imageUrl)?.let { uri ->
                dispatchEvent(FlashsaleDetailEvent.ShareProduct(
                    product.name,
                    shareUrlComposer.buildProductUrl(BusinessType.FLASH_SALES, product.productId, product.brand),
                    uri
                ))
            }
        }

    }

    fun onConfirmAddToCartDialogDismissed() {
        // Only visibility changes; the rest of the confirmation state stays as it was.
        updateState { copy(confirmAddToCartState = confirmAddToCartState.copy(isVisible = false)) }
    }


    fun onFullScreenImagesDismissed() {
        updateState { copy(quantitySelector = quantitySelector.copy(isVisible = false)) }
    }


    fun onGoToBasketSelected() {
        // The confirmation dialog is hidden before navigating, so it is not still showing when the
        // user comes back.
        onConfirmAddToCartDialogDismissed()
        dispatchEvent(FlashsaleDetailEvent.NavigateTo(FlashsaleDetailNavigation.Basket))
    }

    fun onImageIndexSelected(index: Int) {
        // onFullScreenImagesDismissed clears this same visibility flag again and leaves the index
        // in place.
        updateState { copy(quantitySelector = quantitySelector.copy(isVisible = true, selectedIndex = index)) }
    }

    fun onQuantitySelected(selectedQuantity: Int) {
        Timber.d("onSelectProductQuantity Quantity: $selectedQuantity")
        // max is refreshed from the selected variant on every call, while selected is stored
        // exactly as passed in.
        selectedVariant?.let { selectedVariant ->
            getState().value.quantity.copy(
                max = selectedVariant.maxQuantity,
                selected = selectedQuantity
            ).let { quantity ->
                updateState { copy(quantity = quantity) }
            }
        }
    }

    fun onSizeSelected(size: ProductOption) {
        // Matches on the option name; if no variation matches, selectedVariant becomes null and
        // purchase and quantity changes do nothing until a matching size is picked.
        selectedVariant = productWithVariants?.variations?.firstOrNull { it.option == size.name }
        selectedVariant?.let { selectedVariant ->
            val state = mapper.updateVariants(getState().value, selectedVariant)
            updateState { state }
        }
    }

    fun onSizeGuideClicked() {
        val calmeLia = calmeLia ?: return
        val uri = calmeLia.recommendedSize ?: return

        // Analytics fires before the URI is parsed, and any exception while parsing or dispatching
        // is only logged.
        analytics.openUrl(uri)
        try {
            dispatchEvent(
                FlashsaleDetailEvent.ShowWebView(
                    Uri.parse(uri),
                    R.string.descubra_seu_tamanho
                )
            )
        } catch (e : Exception) {Timber.e(e)}
    }

    fun onMeasurementTableClicked() {
        val calmeLia = calmeLia ?: return
        val tableUrl = calmeLia.tableUrl ?: return
        // Same pattern as the size guide, but keyed on tableUrl and tracked with openWebLink.
        analytics.openWebLink(tableUrl)

        try {
            dispatchEvent(
                FlashsaleDetailEvent.ShowWebView(
                    Uri.parse(tableUrl),
                    R.string.tabela_de_medidas
                )
            )
        } catch (e : Exception) {Timber.e(e)}
    }

    fun fetchSizeGuide() {
        launchBlock {
            loadSizeGuide()
        }

    }

    fun pauseVideo() {
        // A missing player logs null here and pause is skipped.
        Timber.i("Video player is playing: ${videoPlayer?.isPlaying}")
        videoPlayer?.let { player ->
            if (player.isPlaying) {
                Timber.i("Pausing video")
                player.pause()
            }
        }
    }

    fun saveVideoProgress() {
        // Progress is only tracked strictly between 0 and 100; for example, 30 s into a 120 s
        // video gives 25. The player is released in every case.
        videoPlayer?.run {
            val videoPercent = videoPlayer?.let { calculateVideoPercent(it) } ?: 0
            if(videoPercent in 1..99){
                Timber.d("The video was paused at $videoPercent%")
                analytics.trackProductQuantity(productId, videoPercent)
            }
            release()
        }
    }

    private fun showLoading() {
        updateState { copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { copy(isLoading = false) }
    }

     /**
      * Entry point for the initial load; it is not called from init.
      */
     fun loadFlashSale() {
        launchBlock {
            loadFlashSaleProduct()
        }
    }


    fun createVideoPlayer(context: Context, url: String): ExoPlayer {
        Timber.i("Obtaining video player")
        // The player is muted, does not start on its own and is prepared at once, and it replaces
        // any earlier reference in videoPlayer.
        return ExoPlayer.Builder(context).build().also { player ->
            val mediaItem = MediaItem.fromUri(url)
            player.setMediaItem(mediaItem)
            player.volume = 0f
            player.playWhenReady = false
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    val videoPercent = calculateVideoPercent(player)

                    // At 0% the start of playback calls trackProductRemoval, a stop at 1 to 99%
                    // reports that percent, and a stop at 100% reports 100; any other combination
                    // is ignored.
                    when {
                        videoPercent == 0 && isPlaying -> {
                            // The video started
                            Timber.d("The video started")
                            analytics.trackProductRemoval(productId)
                        }
                        videoPercent in 1..99 && !isPlaying -> {
                            Timber.d("The video was paused at $videoPercent%")
                            analytics.trackProductQuantity(productId, videoPercent)
                        }
                        videoPercent == 100 && !isPlaying -> {
                            Timber.d("The video ended")
                            analytics.trackProductQuantity(productId, videoPercent)
                        }
                    }
                }
            })
            player.prepare()
            videoPlayer = player
        }
    }

    private fun calculateVideoPercent(player: Player): Int {
        // The result is truncated toward zero, so 59.9 s of 60 s gives 99, not 100.
        return ((player.currentPosition.toFloat() / player.duration) * 100).toInt()
    }

    private fun loadProduct(product: FlashsaleProduct) {

        // videos are shown before the images
        val products = if (product.videos.isNotEmpty()) {
            product.copy(images = product.videos + product.images)
        } else {
            product
        }
        productItemMapper.toProduct(products).also { productItemState ->
            productWithVariants = productItemState
            // Defaults to the first variation that has stock, otherwise the first one; it is null
            // only when there are no variations.
            selectedVariant = productItemState.variations.firstOrNull { it.maxQuantity > 0 } ?: productItemState.variations.firstOrNull()
            val state = mapper.updateWithProduct(getState().value, productItemState, selectedVariant)
            updateState { state }
        }
    }


    private fun setTitles(title: String, subTitle: String) {
        val state = mapper.withTexts(getState().value, title, subTitle)
        updateState { state }
    }

    private fun startCountDown(timeRemaining: Int?) {
// Starting the timer
        if (timeRemaining == null) return
        countDownProvider.run {
            startTimer(timeRemaining)
            // Collecting the tickFlow
            tickFlow.collectFlow { currentTimerDuration ->
                val state = mapper.withDuration(getState().value, currentTimerDuration)
                updateState { state }
            }
        }
    }

    private fun updateProductState(product: FlashsaleProduct) {
        val state = mapper.withBuyButton(getState().value, product)
        updateState { state }
    }

    private suspend fun loadCampaignDeliveryDates(product: FlashsaleProduct) {
        // either stops at the first failure, so a failed member lookup skips the delivery-date
        // request; a campaignId that is not numeric is sent as 0.
        val result = either {
            val member = getMemberUseCase.getMember().bind()
            getCampaignDeliveryDatesByDeliveryZoneUseCase.invoke(
                product.campaignId.toLongOrDefault(0L),
                member.lastDeliveryZone
            ).bind()
        }
        when (result) {
            is Either.Right -> {
                val (startDate, endDate) = result.value
                val state = mapper.withDateRange(getState().value, startDate, endDate)
                updateState { state }
            }

            is Either.Left -> {
                Timber.e("Error retrieving campaign delivery dates ${result.value}")
                // On failure the delivery dates are cleared to an empty string rather than keeping
                // an older value.
                val state = getState().value.copy(deliveryDates = "")
                updateState { state }
            }
        }

    }




    private suspend fun loadFlashSaleProduct() {
        showLoading()
        // Analytics runs in onRight, so it fires only on success and before any state is changed;
        // the result is treated as a FlashsaleProduct.
        val result = getProductUseCase.fetchBusinessProducts(
            campaignId = productId,
            businessType = BusinessType.FLASH_SALES
        ).onRight {
            val product = it as FlashsaleProduct
            analytics.openCampaignProduct(comesFromCatalog, product.campaignId, product.categoryId, product.sku)
            analytics.openProductDetail(product, product.images.firstOrNull()?.url ?: "")
        }
        when (result) {
            is Either.Right -> {
                val product = result.value as FlashsaleProduct

                // Order of steps: buy button, countdown, titles, then suspending on delivery dates
                // before the variants load, so a selected variant and purchase are only available
                // after the delivery-date call has finished.
                updateProductState(product)

                startCountDown(product.campaignTimeRemaining)
                setTitles(product.name, product.description)

                loadCampaignDeliveryDates(product)
                loadProduct(product)
                hideLoading()
            }

            is Either.Left -> {
                hideLoading()
                // Any load failure is handled as an expired product.
                dispatchEvent(FlashsaleDetailEvent.NavigateTo(FlashsaleDetailNavigation.ExpiredProduct))
            }
        }
    }


    private suspend fun loadSizeGuide() {
        // On success the response is cached, a badge is built from it and page number 1 is
        // tracked, or 0 if there is no recommended size; any failure builds the badge from null
        // and tracks 0.
        either {
            val response = getCalmeLiaUseCase.search(productId, BusinessType.FLASH_SALES).toEither().onRight {
                analytics.trackPageNumber(if (it.recommendedSize.isNullOrEmpty()) 0 else 1)
            }.bind()
            calmeLia = response
            val boxState = mapper.buildProvadorBadge(calmeLia)
            updateState { copy(sizeRecommendedBoxState = boxState) }
            boxState
        }.onLeft {
            val boxState = mapper.buildProvadorBadge(null)
            updateState { copy(sizeRecommendedBoxState = boxState) }
            analytics.trackPageNumber(0)
        }

    }
}
