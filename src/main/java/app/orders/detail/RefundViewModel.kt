/*
 * Drives the order detail screen's refund, return and tracking flows. It keeps one immutable
 * screen state in a UiStateHolder, changes it only through updateState, and sends one-off messages
 * through dispatchEvent for navigation, documents and links. The business type mapped from
 * businessTypeName picks the branch. Flash sales load refund data and then show the return sheet
 * or go straight to the refund request. Marketplace opens the return URL from trackingInfo, which
 * is filled by the order loads that onRefundFlowStart starts. Cancellation runs in order: reason
 * sheet, confirmRefundMethod, then the method dialog or setRefundMethod, an optional CPF dialog,
 * and finally validateRefund.
 */
package app.orders.detail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import business.BusinessTypeMapper
import melrivan.MelriVanAction
import melrivan.MelriVanState
import com.norsania.core.model.enums.BusinessType
import app.errors.ApiError
import itemorder.ItemOrderProductState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import orders.refund.mapper.OrderDetailUIMapper
import app.ui.mvvm.BaseMvvmViewModel
import order.OrderDetail
import order.OrderRefundData
import order.OrderTrackingLink
import orderdetail.OrderDetailAction
import orderdetail.ConfirmationMessage as OrderDetailMessage
import orderdetail.UIOrderDetailState as OrderDetailState
import wallet.usecase.WalletLoader as GetRefundMethodsUseCase
import result.Result2 as Result
import app.returnorder.ReturnOrderActions as ReturnOrderAction
import app.returnorder.ReturnOrderBottomSheetState
import app.orders.tracking.UIOrderTrackingLink
import app.returns.flow.ReturnStep
import app.ui.UiStateHolder
import usecase2.FetchOrdersPageUseCase as CancelOrderUseCase
import usecase2.GetOrdersForBusinessUseCase as GetOrderDetailUseCase
import usecase2.GetOrderDetailsUseCase as GetOrderRefundDataUseCase
import usecase2.GetOrderTrackingUseCase as GetOrderTrackingHistoryUseCase
import usecase2.SubmitReviewUseCase as SaveTransactionUseCase

/**
 * Constructor values fix the order and campaign for the screen's lifetime, while the mutable
 * fields below carry the refund flow between the separate UI callbacks.
 */
class RefundViewModel(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getOrderRefundDataUseCase: GetOrderRefundDataUseCase,
    private val getRefundMethodsUseCase: GetRefundMethodsUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val saveTransactionUseCase: SaveTransactionUseCase,
    private val getOrderTrackingHistoryUseCase: GetOrderTrackingHistoryUseCase,
    private val orderDetailMapper: OrderDetailUIMapper,
    private val businessTypeMapper: BusinessTypeMapper,
    private val orderId: String,
    private val businessTypeName: String,
    private val campaignName: String,
    private val isMulticampaign: Boolean,
) : BaseMvvmViewModel() {

    /**
     * Only the action bar title is set up front; every other field keeps its OrderDetailState
     * default until a load fills it.
     */
    private val stateHolder = UiStateHolder(
        initialState = OrderDetailState(
            actionBarTitle = campaignName,
        ),
    )
    val state: StateFlow<OrderDetailState>
        get() = stateHolder.state

    /**
     * Reason value taken from the radio group when the reason sheet is confirmed; while it is
     * null, validateRefund returns without submitting anything.
     */
    private var selectedRadioValue: Int? = null
    /**
     * Cached refund response: loadRefundData reuses it instead of fetching again, and
     * navigateToReturn and navigateToCancel do nothing while it is null.
     */
    var refundData: OrderRefundData? = null

    /**
     * Reads the live state value, so helpers that take a state parameter still build the sheet
     * from this current snapshot.
     */
    val melriVanSheet: MelriVanState
        get() = state.value.melriVanBottomsheet

    /**
     * Taken from the wallet response's bonusable flag and passed unchanged to cancelOrderUseCase
     * on submit.
     */
    var refundAvailable = false
    /**
     * Taken from requiredCPF; together with method id 1, it decides whether setRefundMethod asks
     * for a CPF first.
     */
    private var refundMethodsEditable = false
    var cpf: String? = null
        private set
    /**
     * Stays 0 when no id is given, for example when the wallet returns no refund methods.
     */
    var refundMethodId: Int = 0
        private set
    /**
     * Order from the latest detail load; it supplies the marketplace return URL and the shipping
     * estimate used by loadOrder.
     */
    var trackingInfo: OrderDetail? = null

    /**
     * Mapped on first access and then reused by both the click and the flow-start branching.
     */
    private val businessType: BusinessType
            by lazy {
                businessTypeMapper.map(businessTypeName)
            }

    /**
     * Business types other than these two are ignored, and the marketplace branch does nothing
     * until trackingInfo holds a returnUrl.
     */
    fun onRefundClickAction() {
        when (businessType) {
            BusinessType.FLASH_SALES -> loadRefundData()
            BusinessType.MARKETPLACE -> openTrackingLink()
            else -> Unit
        }
    }

    fun onRefundFlowStart() {
        loadRefundForType()
    }

    /**
     * Dismiss and Close only hide the sheet; any selection already made stays in state.
     */
    fun onCancelOrderReasonListAction(action: MelriVanAction) = when(action) {
        MelriVanAction.Dismiss, MelriVanAction.Close -> updateVisibility(false)
        is MelriVanAction.SelectReason -> selectReason(action.index)
        MelriVanAction.Confirm -> confirmRefundMethod()
    }

    /**
     * ReturnItemClick passes its return id on to handleReturnState, which closes the sheet before
     * navigating.
     */
    fun onReturnOrderBottomSheetAction(action: ReturnOrderAction) = when (action) {
        is ReturnOrderAction.ReturnItemClick -> handleReturnState(action.returnId)
        ReturnOrderAction.UnderstoodClick, ReturnOrderAction.CloseClick -> closeReturnBottomSheet()
    }

    fun onProductClick(product: ItemOrderProductState) = updateState {
        it.copy(carrousel = orderDetailMapper.mapProductsPage(product))
    }

    fun onProductDetailDismiss() = updateState {
        it.copy(carrousel = it.carrousel.copy(showFullScreenImages = false))
    }

    fun onTrackingClick() {
        loadOrder()
    }

    fun clearRefundData() { this.refundData = null }
    /**
     * A null id becomes 0. For example, id 1 with refundMethodsEditable true and an empty cpf
     * opens the CPF dialog and waits for updateCpf, while id 2 submits at once.
     */
    fun setRefundMethod(refundMethodId: Int?) {
        this.refundMethodId = refundMethodId ?: 0
        // refund method 1 needs a CPF when the service asks for one
        if (this.refundMethodId == 1 && refundMethodsEditable) {
            if (cpf.isNullOrEmpty()) showCpfDialog() else validateRefund()
        } else validateRefund()
    }
    /**
     * Submits right after storing the value, even when the new cpf is null or empty.
     */
    fun updateCpf(cpf: String?) {
        this.cpf = cpf
        validateRefund()
    }
    fun displayRefundMethods() = updateVisibility(true)
    fun setRefundMethodsEditable(editable: Boolean) { this.refundMethodsEditable = editable }

    private fun updateVisibility(visible: Boolean) = updateState {
        updateVisibility(visible, it)
    }

    /**
     * Only the visible flag changes; the sheet copy starts from melriVanSheet, the live state,
     * rather than from the state argument.
     */
    private fun updateVisibility(visible: Boolean, state: OrderDetailState): OrderDetailState {
        return state.copy(
            melriVanBottomsheet = melriVanSheet.copy(
                bottomSheetState = melriVanSheet.bottomSheetState.copy(visible = visible, ),
            )
        )
    }

    private fun selectReason(reasonIndex: Int) = updateState {
        withReasonSelected(reasonIndex, it)
    }

    /**
     * Reads options from the current state via melriVanSheet, not from the state passed in, so both
     * must be the same snapshot.
     */
    private fun withReasonSelected(reasonIndex: Int, state: OrderDetailState): OrderDetailState {
        // At most one option ends up selected, and an index outside the list clears every
        // selection yet still enables the button.
        val newOptions = melriVanSheet.radioGroup.options.mapIndexed { index, radio ->
            radio.copy(isSelected = index == reasonIndex)
        }
        return state.copy(
            melriVanBottomsheet = melriVanSheet.copy(
                radioGroup = melriVanSheet.radioGroup.copy(
                    options = newOptions
                ),
                bottomSheetState = melriVanSheet.bottomSheetState.copy(
                    button = melriVanSheet.bottomSheetState.button?.copy(
                        enabled = true
                    )
                )
            )
        )
    }

    /**
     * The sheet is hidden and the reason is captured before the async wallet load, so the later
     * submit uses this selection.
     */
    fun confirmRefundMethod() {
        updateVisibility(false)
        selectedRadioValue = orderDetailMapper.getSelectedValue(melriVanSheet.radioGroup)
        viewModelScope.launch {
            showLoading()
            when (val result = getRefundMethodsUseCase.loadWalletEntries()) {
                is Result.Success -> {
                    val refundModel = result.value
                    hideLoading()
                    // Both flags are set before setRefundMethod runs, because it and
                    // validateRefund read them.
                    refundAvailable = refundModel.bonusable
                    setRefundMethodsEditable(refundModel.requiredCPF)
                    // With several methods the user picks one in a dialog. With one method it is
                    // applied directly, and with none setRefundMethod gets null and submits with
                    // method 0.
                    if (refundModel.refundMethods.size > 1) {
                        navigate(OrderDetailAction.ShowRefundMethodsDialog(
                            orderDetailMapper.toRefundMethods(refundModel)
                        ))
                    } else {
                        val method = refundModel.refundMethods.firstOrNull()
                        setRefundMethod(method?.id)
                    }
                }
                is Result.Failure -> onError(result.error)
            }
        }
    }

    fun onLinkClick(link: UIOrderTrackingLink) {
        when (link.type) {
            OrderTrackingLink.LinkType.PDF -> {
                // A URL the mapper cannot parse shows a not-found error instead of opening
                // anything.
                orderDetailMapper.parseUri(link.url)?.let {
                    dispatchEvent(OrderDetailMessage.OpenDocument(it))
                } ?: showError(ApiError.NotFoundError)
            }

            OrderTrackingLink.LinkType.WEB -> navigate(OrderDetailAction.GoToWebView(link.url))
        }
    }

    fun onContinueClick() {
        // When tracking is visible, this press only hides it; when tracking is hidden or absent,
        // tracking is reloaded.
        if (state.value.tracking?.isVisible == true) {
            updateState { hideTracking(it) }
        } else loadOrder()
    }

    private fun hideTracking(
        state: OrderDetailState,
    ): OrderDetailState {
        return state.copy(
            tracking = state.tracking?.copy(
                isVisible = false,
            ),
        )
    }

    private fun loadRefundData() {
        // Cached data is handled at once without a request or loading indicator.
        refundData?.let { return handleRefundData(it) }
        viewModelScope.launch {
            showLoading()
            when (val result = getOrderRefundDataUseCase.execute(orderId)) {
                is Result.Success -> {
                    val data = result.value
                    refundData = data
                    hideLoading()
                    handleRefundData(data)
                }

                is Result.Failure -> onError(result.error)
            }
        }
    }

    private fun handleRefundData(data: OrderRefundData) {
        // with returns enabled and no return extras, the sheet is skipped
        val canNavigate = data.detail?.showReturnButton == true &&
            data.features?.isMobileEnabled == true &&
            data.detail?.returnExtras.isNullOrEmpty() == true
        if (!canNavigate)
            // Otherwise the return bottom sheet is built from the data and shown for the user to
            // choose.
            return updateState { withRefundData(data, it) }
        navigateToCancel()
    }

    private fun withRefundData(
        data: OrderRefundData,
        state: OrderDetailState
    ): OrderDetailState {
        return state.copy(returnBottomSheet = orderDetailMapper.mapRefundScreen(data))
    }

    /**
     * Opens nothing when no order has loaded yet or the order has no returnUrl.
     */
    private fun openTrackingLink() {
        trackingInfo?.returnUrl?.let { link ->
            dispatchEvent(OrderDetailMessage.OpenLink(Uri.parse(link)))
        }
    }

    private fun handleReturnState(
        returnId: Long,
    ) {
        closeReturnBottomSheet()
        // The value -1 picks the default cancellation request instead of a specific return.
        if (returnId == -1L) {
            navigateToCancel()
        } else {
            navigateToReturn(returnId)
        }
    }

    fun navigateToReturn(returnId: Long) {
        refundData?.let {
            val action = orderDetailMapper.mapRefundRequest(it, orderId, returnId, campaignName)
            navigate(action)
        }
    }

    fun navigateToCancel() {
        refundData?.let {
            val action = orderDetailMapper.mapRefundRequestDefault(it, orderId)
            navigate(action)
        }
    }

    private fun loadRefundForType() {
        when (businessType) {
            BusinessType.FLASH_SALES -> loadSeltaRiaRefund()
            BusinessType.MARKETPLACE -> loadMarketplaceRefund()
            else -> Unit
        }
    }

    /**
     * Detail and tracking requests run concurrently. A tracking failure becomes null through
     * getOrNull, and only a detail failure reports an error.
     */
    private fun loadSeltaRiaRefund() {
        launchBlock {
            val detailDeferred = async {
                getOrderDetailUseCase.execute(BusinessType.FLASH_SALES, orderId, isMulticampaign)
            }
            val trackingDeferred = async {
                // orderId must be numeric, since toLong throws on any other text.
                getOrderTrackingHistoryUseCase.execute(orderId.toLong())
            }

            val detailResult = detailDeferred.await()
            val trackingResult = trackingDeferred.await()
            when (detailResult) {
                is Result.Success -> {
                    val order = detailResult.value
                    trackingInfo = order
                    val tracking = trackingResult.getOrNull()
                    updateState { orderDetailMapper.buildState(it, BusinessType.FLASH_SALES, order, tracking) }
                }
                is Result.Failure -> onError(detailResult.error)
            }
        }
    }

    /**
     * Marketplace loads the order detail only, with no tracking request, and builds the state
     * without it.
     */
    private fun loadMarketplaceRefund() {
        launchBlock {
            when (val result = getOrderDetailUseCase.execute(BusinessType.MARKETPLACE, orderId)) {
                is Result.Success -> {
                    val order = result.value
                    trackingInfo = order
                    updateState { orderDetailMapper.buildState(it, BusinessType.MARKETPLACE, order) }
                }
                is Result.Failure -> onError(result.error)
            }
        }
    }

    /**
     * A failed tracking call passes null to the mapper. The loading flag is cleared in the same
     * update that sets the section, and the shipping estimate is null until a detail load
     * finishes.
     */
    fun loadOrder() {
        launchBlock {
            showLoading()
            val tracking = getOrderTrackingHistoryUseCase.execute(orderId.toLong()).getOrNull()
            updateState {
                it.copy(
                    isLoading = false,
                    tracking = orderDetailMapper.buildCampaignSection(campaignName, trackingInfo?.shippingEstimateDate, tracking),
                )
            }
        }
    }

    fun validateRefund() {
        // Nothing is submitted until confirmRefundMethod has captured a reason.
        val selected = selectedRadioValue ?: return
        viewModelScope.launch {
            showLoading()
            when (val result = cancelOrderUseCase.execute(orderId, selected, refundMethodId, refundAvailable, cpf)) {
                is Result.Success -> {
                    hideLoading()
                    // The confirmation message is chosen from refundMethodId, so it reflects the
                    // method used in this submit.
                    dispatchEvent(orderDetailMapper.mapReturnMessage(refundMethodId))
                }

                is Result.Failure -> onError(result.error)
            }
        }

    }

    /**
     * Fire-and-forget: the use case result is ignored and the loading state is not touched.
     */
    private fun saveTransaction(step: ReturnStep) {
        viewModelScope.launch {
            saveTransactionUseCase.execute(step)
        }
    }

    fun startRefund() {
        saveTransaction(ReturnStep.VisitOrderDetailPage)
    }

    private fun showLoading() {
        updateState {
            it.copy(
                isLoading = true,
            )
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(
                isLoading = false,
            )
        }
    }

    private fun showCpfDialog() = navigate(OrderDetailAction.ShowWalletCPFDialog)
    private fun navigate(action: OrderDetailAction) = dispatchEvent(OrderDetailMessage.Navigate(action))
    /**
     * Clears loading before handing the error to checkError, so a failed call never leaves the
     * spinner on.
     */
    private fun onError(error: ApiError) {
        hideLoading()
        checkError(error, true)
    }

    private fun closeReturnBottomSheet() = updateState { hideReturnBottomSheet(it) }

    private fun hideReturnBottomSheet(
        state: OrderDetailState,
    ): OrderDetailState {
        // Content returns to the sheet's defaults, while the previous bottom-sheet settings are
        // kept apart from visibility, which becomes false.
        return state.copy(
            returnBottomSheet = ReturnOrderBottomSheetState().copy(
                bottomSheetState = state.returnBottomSheet.bottomSheetState.copy(
                    visible = false,
                ),
            ),
        )
    }

    /**
     * Public and single path into stateHolder; each lambda gets the current state and returns its
     * replacement.
     */
    fun updateState(
        state: (OrderDetailState) -> OrderDetailState,
    ) {
        stateHolder.updateState(state)
    }
}
