package app.checkout.confirmation

import app.basket8.GetMyCart
import app.basket8.ObserveBasketSummary
import app.bottomsheet.message.MessageState
import app.membership2.Screen.MgmConfirmation
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import checkout.analytics.CheckoutTracker
import errorsheet.ErrorBottomSheetDelegate
import feature.usecase.GetFeatureLabelUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import business.BusinessTypeMapper
import orderconfirmation.ConfirmationEvent
import orderconfirmation.NavEvent
import orders2.OrderConfirmationState as UiState
import result.Result2
import ui.basket.presentation.BasketDetailMapper
import usecase2.GetMgmInfoUseCase
import usecase2.SearchOrdersUseCase

class OrderConfirmationViewModel(
    private val getOrderConfirmationUseCase: SearchOrdersUseCase,
    private val getOrderSponsoredDataUseCase: GetMgmInfoUseCase,
    private val getBasketDetailUseCase: ObserveBasketSummary,
    private val removeCartUseCase: GetMyCart,
    private val checkoutAnalytics: CheckoutTracker,
    private val getImageBannerUrlByFeatureUseCase: GetFeatureLabelUseCase,
    private val businessTypeMapper: BusinessTypeMapper,
    private val mapper: BasketDetailMapper,
    private val isFtb: Boolean,
    val orderGroup: String?,
    val orderId: Long?,
    private val businessTypeName: String,
    val numSellers: Int,
    private val errorBottomSheetDelegate: ErrorBottomSheetDelegate,
) : BaseMvvmViewModel(),
    ErrorBottomSheetDelegate by errorBottomSheetDelegate {

    companion object

    private val uiState = UiStateHolder(UiState())

    /**
     * Mapped on first access only, then reused for every later load.
     */
    val businessType by lazy {
        businessTypeMapper.map(businessTypeName)
    }

    fun getUiState(): StateFlow<UiState> = uiState.getState()

    override fun onClickErrorButton() {
        errorBottomSheetDelegate.onClickErrorButton()
    }

    fun onBackClick() {
        sendNavEvent(NavEvent.Back)
    }

    fun onCloseClick() {
        sendNavEvent(NavEvent.Back)
    }

    fun onInviteClick() {
        sendNavEvent(NavEvent.Shop)
    }

    fun onShopClick() {
        sendNavEvent(NavEvent.Shop)
    }

    fun onHelpClick() {
        sendNavEvent(NavEvent.Help)
    }

    fun onTrackOrderClick() {
        sendNavEvent(NavEvent.TrackOrder)
    }

    /** The screen's premium button (its only callback without a view model member). */
    fun onClickPremiumButton() {
        sendNavEvent(NavEvent.Premium)
    }

    /**
     * Sends a navigation event to trigger navigation action in the UI.
     *
     * @param navEvent The [NavEvent] representing the navigation event to be sent.
     */
    fun sendNavEvent(navEvent: NavEvent) {
        dispatchEvent(
            ConfirmationEvent.Navigate(navEvent)
        )
    }

    override fun showError(error: MessageState) {
        errorBottomSheetDelegate.showError(error)
    }

    suspend fun loadSponsoredData(hasToLoadVoucher: Boolean) {
        if (!hasToLoadVoucher) return
        when (val response = getOrderSponsoredDataUseCase.execute()) {
            is Result2.Success -> {
                // Show voucher if the user has one. MGM voucher.
                with(response.data) {
                    // The voucher popup appears eight seconds after the data arrives; this
                    // suspends the caller, so loadOrderConfirmation runs it in its own coroutine.
                    delay(8000)
                    sendNavEvent(NavEvent.Voucher(godFatherName, godSonVoucherValue))
                }
            }

            is Result2.Failure -> {
                // Do nothing
            }
        }
    }

    /**
     * Only the first emitted summary is tracked; if the flow completes empty, nothing is sent.
     */
    suspend fun trackTransaction(transactionId: String) {
        val basketDetail = getBasketDetailUseCase.observeBasketSummary().firstOrNull()
        if (basketDetail != null) {
            checkoutAnalytics.trackPurchaseConfirmation(basketDetail, transactionId, isFtb)
        }
    }

    fun loadOrderConfirmation() {
        launchBlock {
            val orderDeferred = async {
                getOrderConfirmationUseCase.execute(
                    businessType,
                    orderId,
                    orderGroup,
                    numSellers
                )
            }
            // Awaiting straight after async runs the order request and the banner request one
            // after the other, not in parallel.
            val orderResponse = orderDeferred.await()

            val imageBannerUrlDeferred = async {
                getImageBannerUrlByFeatureUseCase.invoke(MgmConfirmation)
            }
            val imageBannerUrl = imageBannerUrlDeferred.await()

            when (orderResponse) {
                is Result2.Success -> {
                    val order = orderResponse.data
                    // Runs in its own coroutine, so the voucher delay does not hold back the items
                    // and summary.
                    launch { loadSponsoredData(order.hasToShowMGMVoucher) }
                    trackTransaction(order.transactionId)
                    updateState {
                        it.copy(
                            bannerMgm = imageBannerUrl,
                            orders = mapper.mapItems(order),
                            resume = mapper.toSummary(order)
                        )
                    }
                    // The cart is handled only after the confirmed order has been mapped into
                    // state.
                    removeCartUseCase.getMyCart()
                }

                is Result2.Failure -> showError(orderResponse.error)
            }

            // Loading ends on both success and failure, after the error sheet has been requested.
            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * Updates the UI state with the given [state] function.
     *
     * @param state The function that provides the new [UiState] based on the current state.
     */
    fun updateState(state: (UiState) -> UiState) {
        // All state changes go through the holder so the StateFlow from getUiState reflects them.
        uiState.updateState(state)
    }
}
