/*
 * Drives the basket screen by merging basket items, voucher pricings and the basket summary into
 * one BasketState, each mapped through BasketUiMapper. The summary is cached as basketDetail,
 * whose business type then steers navigation, the premium banner and checkout. User actions
 * (quantity changes, checkout, product taps, retries) launch coroutines that call use cases
 * returning Either and send Left values to handleError. Two loading flags are kept apart: the
 * screen-wide isLoading and the button's isLoading inside totalBox. Navigation leaves as
 * BasketEvent values dispatched through the base view model.
 */
package app.basket2

import androidx.lifecycle.viewModelScope
import app.analytics.BasketAnalytics
import basket.BasketCampaign
import basket.BasketDetail
import app.basket.banner.PremiumBasketBannerState
import app.basket.product.UIBasketCampaignProductState
import app.basket.ui.BasketUiMapper
import app.basket8.AddBasketItem
import app.basket8.AddressesEmptyCheck
import app.basket8.ObserveBasketDelivery
import app.basket8.ObserveBasketItems
import app.basket8.ObserveBasketSummary
import app.basket8.ObserveBasketVouchers
import app.basket8.UpdateBasketItemQuantity
import errorsheet.ErrorBottomSheetDelegate
import extensions.TimeFormatter
import app.errors.ApiError
import app.errors.BasketError
import app.member.MemberCounter
import app.payment.PaymentToggle
import arrow.core.Either
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import basket3.BasketEvent
import basket3.BasketNavigation
import basket3.UIBasketState as BasketState
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.graphics.UiText

/**
 * Calls to ErrorBottomSheetDelegate members are forwarded to the injected delegate. The
 * remaining-time use case is only read by the lazy remainingTime flow.
 */
class BasketViewModel(
    private val observeBasketDetailUseCase: ObserveBasketSummary,
    private val observeBasketCampaignsUseCase: ObserveBasketItems,
    private val observeBasketPricingsUseCase: ObserveBasketVouchers,
    private val loadPaymentDataUseCase: PaymentToggle,
    private val changeBasketProductQuantityUseCase: UpdateBasketItemQuantity,
    private val getMemberUseCase: MemberCounter,
    private val isFTBUseCase: AddressesEmptyCheck,
    private val addProductToBasketUseCase: AddBasketItem,
    observeBasketRemainingTimeUseCase: ObserveBasketDelivery,
    private val analytics: BasketAnalytics,
    private val mapper: BasketUiMapper,
    errorBottomSheetDelegate: ErrorBottomSheetDelegate,
) : BaseMvvmViewModel(),
    ErrorBottomSheetDelegate by errorBottomSheetDelegate {

    private val _state = UiStateHolder(BasketState())
    val state = _state.state
    /**
     * Reads totalBox from the current state.value on every access. Update lambdas that build
     * totalBox from pricing therefore start from state.value, not from their lambda argument.
     */
    val pricing
        get() = state.value.totalBox

    /**
     * Holds the latest quantity-change coroutine, which changeQuantity cancels before starting a
     * new one. loadPaymentDataJob plays the same role for loadPaymentInfo, and onCleared cancels
     * both.
     */
    private var updateJob: Job? = null
    private var loadPaymentDataJob: Job? = null
    var basketDetail: BasketDetail? = null
    /**
     * One-shot guard, so the basket-detail analytics event fires once per view model however many
     * times the summary flow emits.
     */
    private var isBasketDetailAnalyticsSent = false

    var selectedProduct: UIBasketCampaignProductState? = null
    var basketProducts: List<BasketCampaign> = emptyList()
    /**
     * Built on first access. A remaining value of 0 or less maps to null, so collectors get null
     * rather than a formatted time once it runs out; for example, 0 gives null and 90 gives
     * TimeFormatter's text for 90.
     */
    val remainingTime by lazy {
        observeBasketRemainingTimeUseCase.observeBasketDelivery().map {
            if (it > 0) TimeFormatter.formatTime(it) else null
        }
    }

    private val _premiumBannerState = MutableStateFlow<PremiumBasketBannerState?>(null)
    val premiumBasketBannerState: StateFlow<PremiumBasketBannerState?> = _premiumBannerState

    /**
     * loadPaymentInfo runs first, so the button spinner is already set when the collectors start.
     * If items arrive before the summary, updatePaymentState finds basketDetail null and leaves
     * the banner unchanged.
     */
    init {
        loadPaymentInfo()
        observeBasketCampaigns()
        observePricings()
        observeBasketDetail()
    }

    override fun onCleared() {
        super.onCleared()
        loadPaymentDataJob?.cancel()
        updateJob?.cancel()
    }

    private fun navigateTo(destination: BasketNavigation) {
        dispatchEvent(BasketEvent.Navigate(destination))
    }

    fun updateState(state: (BasketState) -> BasketState) {
        _state.updateState(state)
    }

    fun onBasketDetailLoaded(basketDetail: BasketDetail) {
        if (isBasketDetailAnalyticsSent.not()) {
            analytics.trackBasketDetail(basketDetail)
            isBasketDetailAnalyticsSent = true
        }
    }

    /**
     * Both loading flags are cleared before branching. A numeric error code is turned into a
     * string for the mapper, invalid items get a fixed resource text, and anything else goes to
     * the error sheet through showError.
     */
    fun handleError(error: ApiError) {
        stopLoading()
        resetPricingState()
        when (error) {
            is ApiError.ErrorCodeError -> {
                _state.update { it.copy(warningMessage = mapper.toErrorMessage(error.errorCode.toString())) }
            }

            is BasketError.InvalidItemsError -> {
                _state.update { it.copy(warningMessage = UiText.ResourceText(R.string.error_verify_100)) }
            }

            else -> {
                showError(error)
            }
        }
    }

    /**
     * Keeps the product so retryAddProduct can later remove it, then opens the delete-warning
     * sheet by copying the nested states down to visible.
     */
    fun selectProduct(product: UIBasketCampaignProductState) {
        selectedProduct = product
        _state.update {
            it.copy(deleteProductWarning = it.deleteProductWarning.copy(bottomSheetState = it.deleteProductWarning.bottomSheetState.copy(visible = true)))
        }
    }

    fun observeBasketCampaigns() {
        // Equal consecutive lists are skipped. Each new list refreshes the banner. An empty list
        // only sets showEmptyBasket and leaves the old campaigns in state.
        collectFlow(observeBasketCampaignsUseCase.observeBasketItems().distinctUntilChanged()) { basketCampaigns ->
            basketProducts = basketCampaigns
            updatePaymentState()

            if (basketCampaigns.isEmpty()) {
                _state.update { it.copy(showEmptyBasket = true) }
            } else {
                _state.update {
                    it.copy(
                        showEmptyBasket = false,
                        campaigns = mapper.toCampaignModels(basketCampaigns)
                    )
                }
            }
        }
    }

    fun observeBasketDetail() {
        // onEach runs before the collector body, so analytics sees each detail before basketDetail
        // is replaced. While warningError is set, totalBox is hidden and the warning shown; when
        // it is null, the warning is cleared.
        collectFlow(
            observeBasketDetailUseCase.observeBasketSummary().distinctUntilChanged()
                .onEach { onBasketDetailLoaded(it) }
        ) { detail ->
            basketDetail = detail
            _state.update {
                it.copy(
                    totalBox = pricing.copy(visible = detail.warningError == null),
                    warningMessage = detail.warningError?.let(mapper::toErrorMessage),
                )
            }
        }
    }

    fun observePricings() {
        collectFlow(observeBasketPricingsUseCase.observeBasketVouchers().distinctUntilChanged()) { basketPricings ->
            if (basketPricings.isNotEmpty()) {
                _state.update {
                    it.copy(
                        pricings = mapper.toPricingItems(basketPricings),
                        totalBox = mapper.withPricingSummary(it.totalBox, basketPricings),
                    )
                }
            }
        }
    }

    /**
     * Acts only for FLASH_SALES; other types leave the banner as it is. If getMember fails,
     * getOrNull gives null, which counts as no premium, so the banner shows unless some basket
     * item is special.
     */
    fun updatePaymentState() {
        launchBlock {
            if (basketDetail?.businessType == BusinessType.FLASH_SALES) {
                val member = getMemberUseCase.getMember().getOrNull()
                val hasPremiumMember = member?.hasPremium() == true
                if (hasPremiumMember || basketProducts.any { it.isSpecial }) {
                    _premiumBannerState.update { null }
                } else {
                    _premiumBannerState.update { mapper.premiumBannerState() }
                }
            }
        }
    }

    fun checkFtbStatus() {
        launchBlock {
            // An empty address list sends checkout to the FTB path; otherwise it goes straight to
            // payment.
            if (isFTBUseCase.isAddressListEmpty()) {
                navigateTo(BasketNavigation.GoToCheckoutFTB)
            } else {
                navigateTo(BasketNavigation.GoToCheckoutPayment)
            }
        }
    }

    fun resetPricingState() {
        _state.update {
            it.copy(totalBox = pricing.copy(button = pricing.button.copy(isLoading = false)))
        }
    }

    fun stopLoading() {
        _state.update { it.copy(isLoading = false) }
    }

    fun loadPaymentInfo() {
        // Cancelling first keeps at most one load running. showLoading also clears warningMessage,
        // and the button spinner is reset after the call whether it succeeded or failed.
        loadPaymentDataJob?.cancel()
        loadPaymentDataJob = viewModelScope.launch {
            showLoading()
            val result = loadPaymentDataUseCase.updatePreference()
            // The payment repository (checkout5.CheckoutRepository) answers Either<ApiError, Unit>.
            if (result is Either.Left<*>) {
                handleError(result.value as ApiError)
            }
            resetPricingState()
        }
    }

    /**
     * Adds the mapper's premium membership item under the screen-wide flag. A Left goes to
     * showError directly, so warningMessage and the button spinner are left untouched.
     */
    fun refreshBasket() {
        launchBlock {
            startLoading()
            val result = addProductToBasketUseCase.addItem(mapper.premiumMembership())
            if (result is Either.Left) {
                showError(result.value)
            }
            stopLoading()
        }
    }

    fun onProductSelected(product: UIBasketCampaignProductState) {
        // products of this campaign don't open a detail page
        if (product.campaignId != "5522") {
            when (basketDetail?.businessType) {
                BusinessType.FLASH_SALES -> {
                    navigateTo(BasketNavigation.NavigateToSeltaRiaProductDetail(product.productId))
                }

                BusinessType.MARKETPLACE -> {
                    navigateTo(
                        BasketNavigation.NavigateToTorrotiaProductDetail(
                            product.productId,
                            product.campaignId,
                            product.campaignName
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    fun onCheckout() {
        // Does nothing until a summary has arrived. An empty basket dispatches EmptyBasket without
        // any request.
        val basketDetail = basketDetail ?: return
        if (basketProducts.isEmpty()) {
            dispatchEvent(BasketEvent.EmptyBasket)
        } else {
            launchBlock {
                analytics.trackCheckout(basketDetail)
                startLoading()
                val result = loadPaymentDataUseCase.updatePreference(true)
                // On success the screen flag is cleared and checkFtbStatus starts its own
                // coroutine. On failure handleError clears both flags.
                if (result is Either.Right<*>) {
                    stopLoading()
                    checkFtbStatus()
                } else if (result is Either.Left<*>) {
                    handleError(result.value as ApiError)
                }
            }
        }
    }

    /**
     * Hides the sheet, then sets the stored product's quantity to 0 as a removal. Does nothing if
     * no product is selected.
     */
    fun retryAddProduct() {
        removeDiscount()
        selectedProduct?.let {
            changeQuantity(it, 0, false)
        }
    }

    fun removeDiscount() {
        _state.update {
            it.copy(deleteProductWarning = it.deleteProductWarning.copy(bottomSheetState = it.deleteProductWarning.bottomSheetState.copy(visible = false)))
        }
    }

    fun showLoading() {
        _state.update {
            it.copy(
                totalBox = pricing.copy(button = pricing.button.copy(isLoading = true)),
                warningMessage = null,
            )
        }
    }

    /**
     * Sets isLoading to true, and stopLoading sets it back to false, so the two are always used as a
     * pair around a request.
     */
    fun startLoading() {
        _state.update { it.copy(isLoading = true) }
    }

    fun changeQuantity(product: UIBasketCampaignProductState, quantity: Int, isAdd: Boolean) {
        // Cancelling the previous job first means only the latest quantity change finishes; a
        // quick second tap drops the first request's result handling, analytics and loading reset.
        // A job cancelled mid-request skips its own reset, so the screen-wide flag it may have set
        // is cleared here; a new removal sets it again below.
        if (updateJob?.isActive == true) {
            stopLoading()
        }
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // Removal uses the screen-wide flag and other quantities use the button spinner, each
            // cleared by its matching call at the end. For example, quantity 0 runs startLoading
            // then stopLoading, and quantity 3 runs showLoading then resetPricingState.
            if (quantity == 0) {
                startLoading()
            } else {
                showLoading()
            }
            val updateQuantityResult = changeBasketProductQuantityUseCase.updateQuantity(
                product.stockId,
                quantity
            )
            if (updateQuantityResult is Either.Right) {
                // Cleared on success so a later retryAddProduct has nothing left to remove.
                selectedProduct = null
                analytics.trackProductQuantity(
                    basketId = basketDetail?.id.orEmpty(),
                    isAdd = isAdd,
                    quantity = quantity,
                    productId = product.productId,
                    businessType = basketDetail?.businessType ?: BusinessType.FLASH_SALES,
                )
            } else if (updateQuantityResult is Either.Left) {
                handleError(updateQuantityResult.value)
            }
            if (quantity == 0) {
                stopLoading()
            } else {
                resetPricingState()
            }
        }
    }

}
