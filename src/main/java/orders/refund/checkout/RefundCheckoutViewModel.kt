/*
 * Runs a refund flow across the ITEMS, INSTRUCTIONS and CONFIRMATION screens. The flow's screen,
 * steps, button and loading flag live in a UiStateHolder, and the item rows and summary rows sit
 * in two separate state flows. loadRefundData fills the rows and seeds refundRequest. handleAction
 * sends item edits through RefundUiMapper. On ITEMS, refreshTotal validates and sums the checked
 * rows, then loads refund methods if needed. applyRefundAmount picks a method or asks the user to
 * choose, and checkRefundMethodAndCpf moves the flow forward once any needed CPF is present.
 * submitRefund posts the checked rows and navigates to the new refund's detail.
 */
package orders.refund.checkout

import app.buttons.NorsaniaButtonState
import app.bottomsheet.message.NorsaniaMessageState
import app.dropdown.DropDownItem
import app.errors.ApiError
import app.refund.events.RefundScreenEvent
import app.refund.flow.RefundFlowAction
import app.refund.flow.RefundFlowScreen
import app.refund.flow.UIOrderRefundFlowState as RefundFlowState
import app.returns.flow.ReturnStep
import app.refund.summary.RefundSummary
import app.data2.RepositoryProxy
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import address.MemberAddress
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import result.Result2
import arrow.core.Either
import firebase.FetchSmsConfig
import errorsheet.ErrorBottomSheetDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.Logger2
import order.OrderReturnReasonModel
import order.OrderReturnableLineModel as OrderReturnableLine
import order.refund.RefundItemValidator
import order.refund.ui.RefundUiMapper
import order.refund2.UIRefundableOrder as RefundableOrder
import ui.graphics.UiText
import ui.orders.refund.OrderRefundableItemState
import usecase2.LoadOrderSummaryUseCase
import usecase2.SubmitReviewUseCase
import wallet.usecase.WalletLoader

/**
 * Error display is passed through to the injected delegate. Analytics step events are sent through
 * saveTransactionUseCase as the user moves through the flow.
 */
class RefundCheckoutViewModel(
    private val saveTransactionUseCase: SubmitReviewUseCase,
    private val getRefundableDataUseCase: LoadOrderSummaryUseCase,
    private val getRefundMethodsUseCase: WalletLoader,
    private val isSalesforceChatBotEnabledUseCase: FetchSmsConfig,
    private val returnOrderUseCase: RepositoryProxy,

    private val mapper: RefundUiMapper,
    private val pricingMapper: RefundSummary,
    private val validator: RefundItemValidator,

    private val orderId: String,
    private val showWaybill: Boolean,

    private val errorBottomSheetDelegate: ErrorBottomSheetDelegate
) : BaseMvvmViewModel(), ErrorBottomSheetDelegate {
    /**
     * Stays null until refreshAmount loads the methods or setRefundMethods supplies them.
     * refreshAmount uses null as its signal to fetch, and applyCpf and selectRefundMethod do
     * nothing while it is null.
     */
    private var selectedRefundMethods: UISelectRefundMethods? = null
    /**
     * Passed to the mapper whenever a reason dropdown changes, so the mapper can resolve options
     * against the loaded reasons.
     */
    private var returnReasons: OrderReturnReasonModel? = null

    private val stateHolder = UiStateHolder(RefundFlowState())

    /**
     * Builds up the submission step by step: address and campaign on load, CPF from applyCpf,
     * method id and total from applyRefundAmount or selectRefundMethod. It is replaced by a copy
     * at each step rather than changed in place.
     */
    private var refundRequest: RefundableOrder = RefundableOrder(orderId = orderId)

    /**
     * Raw returnable lines, read only to find a line by productPK when a quantity changes.
     */
    private var items: List<OrderReturnableLine> = emptyList()

    /**
     * UI rows for each returnable line. itemsFlow is the read-only view that getters and totals
     * read.
     */
    private val itemsState = MutableStateFlow(emptyList<OrderRefundableItemState>())
    private val itemsFlow: StateFlow<List<OrderRefundableItemState>> = itemsState

    /**
     * Summary rows built by pricingMapper from the checked total in refreshTotal.
     */
    private val totalState = MutableStateFlow(emptyList<Any>())
    private val totalFlow: StateFlow<List<Any>> = totalState

    fun getStateFlow() = stateHolder.state

    override val errorState get() = errorBottomSheetDelegate.errorState

    override fun onClickErrorButton() {
        errorBottomSheetDelegate.onClickErrorButton()
    }

    override fun showError(error: ApiError) {
        errorBottomSheetDelegate.showError(error)
    }

    override fun onDismissError() {
        errorBottomSheetDelegate.onDismissError()
    }

    override fun showError(message: NorsaniaMessageState) {
        errorBottomSheetDelegate.showError(message)
    }

    /**
     * Uses the first method marked selected. If none is selected, or the CPF rule does not apply,
     * the flow advances at once through goToNextStep. Called after a CPF entry, after a method
     * choice and from applyRefundAmount.
     */
    fun checkRefundMethodAndCpf() {
        val refundMethod = selectedRefundMethods?.refundMethods?.firstOrNull { it.isSelected }
        // refund method 1 needs the member's CPF before continuing
        if (refundMethod?.id == 1 &&
            selectedRefundMethods?.requiredCPF == true &&
            refundRequest.memberCPF.isNullOrEmpty()
        ) {
            dispatchEvent(RefundFlowAction.ShowInsertCPFDialog)
        } else {
            goToNextStep()
        }
    }

    /**
     * A null or empty CPF is ignored, as is any call once CPF is no longer required. Clearing
     * requiredCPF before rechecking sends the recheck into goToNextStep instead of reopening the
     * CPF dialog.
     */
    fun applyCpf(cpf: String?) {
        if (!cpf.isNullOrEmpty()) {
            selectedRefundMethods
                ?.takeIf { it.requiredCPF }
                ?.let {
                    refundRequest = refundRequest.copy(memberCPF = cpf)
                    selectedRefundMethods = it.copy(requiredCPF = false)
                    checkRefundMethodAndCpf()
                }
        }
    }

    /**
     * proceedToNextStep moves one screen back, CONFIRMATION to INSTRUCTIONS or INSTRUCTIONS to
     * ITEMS, and finishes the flow when on ITEMS.
     */
    fun onContinueClicked() {
        proceedToNextStep()
    }

    fun onNextClicked() {
        // On ITEMS the else branch runs refreshTotal. That leads through method selection and the
        // CPF check before goToNextStep moves to INSTRUCTIONS.
        when (getCurrentStep()) {
            RefundFlowScreen.INSTRUCTIONS -> {
                checkRefundMethodAndCpf()
            }

            RefundFlowScreen.CONFIRMATION -> {
                submitRefund()
            }

            else -> refreshTotal()
        }
    }

    private fun emitNavigateBack() {
        // Reached for any RefundScreenEvent that handleAction does not match explicitly.
        dispatchEvent(RefundFlowAction.ShowNoRefundableReasonsDialog)
    }

    /**
     * refundId is the value returned by a successful submission in submitRefund.
     */
    private fun requestRefundFor(refundId: Long) {
        dispatchEvent(
            RefundFlowAction.NavigateToDetail(
                orderId = refundRequest.orderId,
                refundId = refundId,
                showWaybill = showWaybill,
                fromReturnFlow = true,
                campaignName = refundRequest.campaignName
            )
        )
        emitStepEvent(ReturnStep.VisitNewReturnSummary)
    }

    /**
     * A failure is only logged, and the chat opens only when the fetched flag is true.
     */
    fun checkChatBotEnabled() {
        launchBlock {
            val result = isSalesforceChatBotEnabledUseCase.fetchConfig()
            if (result.isFailure) {
                val errorMsg = (result as Result2.Failure).data.toString()
                Logger2.log(errorMsg)
            }
            if (result.getOrNull() == true) {
                dispatchEvent(RefundFlowAction.OpenChat)
            }
        }
    }

    // ---items
    private fun updateItemComment(itemId: Long, comment: String) {
        // The update lambda ignores its argument and reads getItemsValue(), which is the same
        // current value because itemsFlow is itemsState.
        itemsState.update {
            mapper.updateItemComment(getItemsValue(), itemId, comment)
        }
    }

    private fun onFocusChanged(isFocused: Boolean) {
        // The explanation-filled step event fires only when the comment field loses focus.
        if (!isFocused) emitStepEvent(ReturnStep.ExplanationReasonFilled)
    }

    private fun updateItemOption(itemId: Long, option: DropDownItem) {
        itemsState.update {
            mapper.updateItemOption(getItemsValue(), itemId, option, returnReasons)
        }
        emitStepEvent(ReturnStep.SelectFirstReasonDropdown)
    }

    /**
     * Checking or unchecking a row changes the ITEMS button, so the totals state is rebuilt after
     * the rows change.
     */
    private fun updateItemChecked(itemId: Long, checked: Boolean) {
        itemsState.update {
            mapper.updateItemReturnable(getItemsValue(), itemId, checked)
        }
        updateTotalsState()
        emitStepEvent(ReturnStep.SelectOrderLine)
    }

    private fun updateItemQuantity(itemId: Long, newQuantity: Int) {
        itemsState.update {
            // Looked up in the raw lines, not the UI rows. If no line has this productPK, null is
            // passed to the mapper.
            val item = items.firstOrNull { it.productPK == itemId }

            mapper.updateItemQuantity(getItemsValue(), item, newQuantity)
        }
        updateTotalsState()
    }

    private fun updateItemSelection(itemId: Long, option: DropDownItem) {
        itemsState.update {
            mapper.updateItemRefund(getItemsValue(), itemId, option, returnReasons)
        }
        emitStepEvent(ReturnStep.SelectSecondReasonDropdown)
    }

    @Suppress("CyclomaticComplexMethod")
    fun handleAction(action: RefundScreenEvent) {
        when (action) {
            is RefundScreenEvent.OnCommentChanged -> updateItemComment(action.itemId, action.comment)
            is RefundScreenEvent.OnCommentFocusChanged -> onFocusChanged(action.isFocused)
            is RefundScreenEvent.OnFirstReasonSelected -> updateItemOption(action.itemId, action.optionSelected)
            is RefundScreenEvent.OnItemChecked -> updateItemChecked(action.itemId, action.checked)
            is RefundScreenEvent.OnItemQuantityChanged -> updateItemQuantity(action.itemId, action.newQuantity)
            is RefundScreenEvent.OnSecondReasonSelected -> updateItemSelection(action.itemId, action.optionSelected)
            else -> emitNavigateBack()
        }
    }

    /**
     * Each analytics step is recorded inside launchBlock rather than inline in the caller.
     */
    private fun emitStepEvent(event: ReturnStep) {
        launchBlock {
            saveTransactionUseCase.execute(event)
        }
    }

    /**
     * Sets loading, sends only the checked rows together with the built-up refundRequest, and
     * clears loading on both outcomes. orderId must be numeric, because toLong throws otherwise.
     */
    fun submitRefund() {
        launchBlock {
            reloadItemsState()
            val orderIdNumber = orderId.toLong()

            val selectedItems = getItemsValue().filter { it.checkbox.checked }
            val order = mapper.toRefundOrder(selectedItems, getRefundRequest())
            val result = returnOrderUseCase.fetch(orderIdNumber, order)

            // A Right value is taken as the new refund id, cast to Long. Any other result shows
            // the confirmation error dialog and records the error step.
            if (result is Either.Right<*>) {
                requestRefundFor(result.value as Long)
            } else {
                dispatchEvent(RefundFlowAction.ErrorRefundFlowConfirmationDialog)
                emitStepEvent(ReturnStep.ErrorModalIsShownWhenReturn)
            }

            clearRefundableLoading()
        }
    }

    /**
     * validateAll returns a pair: the rows with validation marks, and whether all are valid. When
     * invalid, the marked rows replace the current ones and the flow stops here. Example: checked
     * rows priced 10.5 and 4.5 give a total of 15.0, so buildRows(15.0f) fills the summary and
     * refreshAmount(15.0) continues.
     */
    fun refreshTotal() {
        val validation = validator.validateAll(itemsFlow.value)
        if (!validation.second) {
            itemsState.update { validation.first }
            return
        }

        var total = 0.0
        itemsFlow.value.filter { it.checkbox.checked }
            .forEach {
                total += it.price.priceFloat
            }
        totalState.update { pricingMapper.buildRows(total.toFloat()) }
        refreshAmount(total)
    }

    /**
     * Methods are fetched once and then reused from selectedRefundMethods. On a load failure the
     * error is shown and the flow does not advance.
     */
    fun refreshAmount(totalAmountToReturn: Double) {
        if (selectedRefundMethods != null) {
            applyRefundAmount(totalAmountToReturn)
        } else {
            launchBlock {
                reloadItemsState()
                when (val result = getRefundMethodsUseCase.loadWalletEntries()) {
                    is Result2.Success -> {
                        val orderRefundMethodsModel = result.data
                        selectedRefundMethods =
                            mapper.toUiRefundMethods(orderRefundMethodsModel)
                        applyRefundAmount(totalAmountToReturn)
                    }

                    is Result2.Failure -> {
                        showError(result.data)
                    }
                }
                clearRefundableLoading()
            }
        }
    }

    /**
     * If the current screen is not in the step list, indexOfFirst gives -1, getOrNull(-1) is null
     * and currentStep falls back to 1. The analytics event still receives -1 in that case.
     */
    fun updateSelectedStep() {
        val currentIndex = getStepItems().indexOfFirst { it.screen == getCurrentStep() }
        val currentStep = getStepItems().getOrNull(currentIndex)?.stepNumber ?: 1

        emitStepEvent(ReturnStep.VisitNewReturnStep(currentIndex))
        updateState { currentState ->
            markItemsSelected(currentStep, currentState)
        }
    }

    /**
     * Example with currentStep 2: the step for the current screen is marked current, step 1 is
     * finished, and step 3 is neither current nor finished.
     */
    private fun markItemsSelected(
        currentStep: Int,
        currentState: RefundFlowState
    ) = currentState.copy(
        steps = currentState.steps.copy(
            steps = getStepItems().map {
                when {
                    it.screen == getCurrentStep() -> it.copy(
                        isCurrent = true,
                        isFinished = false
                    )

                    it.stepNumber < currentStep -> it.copy(
                        isCurrent = false,
                        isFinished = true
                    )

                    else -> it.copy(isCurrent = false, isFinished = false)
                }
            }
        )
    )

    fun selectRefundMethod(refundMethodId: Int) {
        // -1 is ignored as a selection; otherwise exactly the matching id is marked selected, the
        // request takes it and the CPF check runs again.
        if (refundMethodId != -1) {
            // Nothing happens until refund methods have been loaded.
            selectedRefundMethods?.let { uiRefundMethods ->
                selectedRefundMethods = uiRefundMethods.copy(
                    refundMethods = uiRefundMethods.refundMethods.map {
                        it.copy(isSelected = (it.id == refundMethodId))
                    }
                )
                refundRequest = refundRequest.copy(refundMethodId = refundMethodId)
                checkRefundMethodAndCpf()
            }
        }
    }

    fun setReturnReasons(reasons: OrderReturnReasonModel?) {
        returnReasons = reasons
    }

    fun setItemsList(lines: List<OrderReturnableLine>) {
        // Affects only the productPK lookup in updateItemQuantity. The displayed rows come from
        // itemsState.
        items = lines
    }

    fun setRefundMethods(refundMethods: UISelectRefundMethods?) {
        // Passing null makes the next refreshAmount fetch the methods again.
        this.selectedRefundMethods = refundMethods
    }

    fun setRefundRequest(request: RefundableOrder) {
        refundRequest = request
    }

    // ---state
    private fun reloadItemsState() {
        updateState { returnsState ->
            returnsState.copy(isLoading = true)
        }
    }

    fun updateState(state: (RefundFlowState) -> RefundFlowState) {
        stateHolder.updateState(state)
    }

    /**
     * Rebuilds only the bottom button for the current screen. On ITEMS the mapper receives whether
     * any row is checked and the sum of the selected quantities of the checked rows. Example:
     * checked rows with quantities 2 and 1 plus an unchecked row with 3 give true and 3.
     */
    fun updateTotalsState() {
        updateState { returnsState ->
            returnsState.copy(
                button = when (getCurrentStep()) {
                    RefundFlowScreen.INSTRUCTIONS ->
                        NorsaniaButtonState(
                            title = UiText.ResourceText(
                                com.norsania.br.R.string.return_schedulepickup_cta
                            )
                        )
                    RefundFlowScreen.CONFIRMATION ->
                        NorsaniaButtonState(
                            title = UiText.ResourceText(
                                com.norsania.br.R.string.return_requestrefund_cta
                            )
                        )
                    RefundFlowScreen.ITEMS -> {
                        mapper.createQuantitySelector(
                            itemsFlow.value.any { it.checkbox.checked },
                            itemsFlow.value.sumOf {
                                if (it.checkbox.checked) {
                                    it.quantity.quantityState.selected
                                } else {
                                    0
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    // ---public getters
    fun getCurrentStep() = getStateFlow().value.steps.currentScreen

    fun getItemsFlow() = itemsFlow
    fun getTotalFlow() = totalFlow

    fun getItemsValue() = itemsFlow.value

    fun getStepItems() = getStateFlow().value.steps.steps

    fun getRefundRequest() = refundRequest

    /**
     * Moves forward from ITEMS to INSTRUCTIONS, and from INSTRUCTIONS to CONFIRMATION.
     * CONFIRMATION stays put.
     */
    fun goToNextStep() {
        when (getCurrentStep()) {
            RefundFlowScreen.INSTRUCTIONS -> {
                updateState { state ->
                    state.copy(
                        steps = state.steps.copy(
                            currentScreen = RefundFlowScreen.CONFIRMATION
                        )
                    )
                }
            }

            RefundFlowScreen.ITEMS -> {
                updateState { state ->
                    state.copy(
                        steps = state.steps.copy(
                            currentScreen = RefundFlowScreen.INSTRUCTIONS
                        )
                    )
                }
            }
            else -> Unit
        }
        // Both calls read the current screen, so they run after the screen has changed.
        updateTotalsState()
        updateSelectedStep()
    }

    private fun proceedToNextStep() {
        when (getCurrentStep()) {
            RefundFlowScreen.INSTRUCTIONS -> {
                updateState { state ->
                    state.copy(
                        steps = state.steps.copy(
                            currentScreen = RefundFlowScreen.ITEMS
                        )
                    )
                }
            }
            RefundFlowScreen.CONFIRMATION -> {
                updateState { state ->
                    state.copy(
                        steps = state.steps.copy(
                            currentScreen = RefundFlowScreen.INSTRUCTIONS
                        )
                    )
                }
            }
            else -> dispatchEvent(RefundFlowAction.Finish)
        }
        // As in goToNextStep, the button and step markers are refreshed after the screen changes.
        updateTotalsState()
        updateSelectedStep()
    }

    private fun clearRefundableLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }

    /**
     * totalAmount is stored as the text of the Double, for example "15.0". With more than one
     * method the user picks in a dialog, and the choice returns through selectRefundMethod. With
     * one method its id is used. With none the id is null, so the CPF check finds no selected
     * method and the flow advances.
     */
    fun applyRefundAmount(totalAmountToReturn: Double) {
        selectedRefundMethods?.let { uiRefundMethods ->
            val selectedMethod = uiRefundMethods.refundMethods.firstOrNull { it.isSelected }

            refundRequest = refundRequest.copy(
                totalAmount = "$totalAmountToReturn",
                refundMethodId = selectedMethod?.id,
                bonusable = uiRefundMethods.bonusable
            )

            if (uiRefundMethods.refundMethods.size > 1) {
                dispatchEvent(RefundFlowAction.ShowSelectRefundMethodsDialog(uiRefundMethods))
            } else {
                refundRequest = refundRequest.copy(refundMethodId = uiRefundMethods.refundMethods.firstOrNull()?.id)
                checkRefundMethodAndCpf()
            }
        }
    }

    /**
     * Loads the order's refundable data, seeds refundRequest and fills the item rows. Whether it
     * succeeds or fails, it then clears loading and refreshes the button and step markers.
     */
    fun loadRefundData() {
        launchBlock {
            reloadItemsState()
            when (val result = getRefundableDataUseCase.loadOrderSummary(orderId.toLong())) {
                is Either.Right -> {
                    val orderReturnableDataModel = result.value

                    val addresses: List<MemberAddress> = orderReturnableDataModel.userAddressList
                    // Takes the id of the first address, or 0L when the member has no addresses.
                    val addressId = when {
                        addresses.isNotEmpty() -> addresses[0].id
                        else -> 0L
                    }
                    // The campaign comes from the first returnable line, or is empty when there
                    // are no lines.
                    refundRequest = getRefundRequest().copy(
                        selectedAddressId = addressId,
                        campaignName = orderReturnableDataModel.returnableLines
                            .firstOrNull()?.campaignName.orEmpty()
                    )
                    setReturnReasons(orderReturnableDataModel.reasons)
                    setItemsList(orderReturnableDataModel.returnableLines)
                    // The rows are rebuilt from the whole model, so any earlier row state is
                    // discarded.
                    itemsState.update { current ->
                        mapper.mapReturnableItems(orderReturnableDataModel)
                    }
                }

                is Either.Left -> {
                    showError(result.value)
                }
            }
            clearRefundableLoading()
            updateTotalsState()
            updateSelectedStep()
        }
    }
}
