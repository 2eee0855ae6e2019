/*
 * Drives a three-step order return wizard. On its first call, setup stores the order parameters,
 * builds the step list and loads the returnable data; when that load succeeds, the view goes to
 * the items step. Each user callback records that step's choices and moves currentStepPosition
 * forward, and navigateToStep picks the view method that matches the step kind. The confirmation
 * starts the return request, which uses the lines, the time frame and the first address gathered
 * earlier. Each step visit, plus the request's success and error outcomes, fires a tracking call
 * whose errors are ignored.
 */
package com.norsania.presentation.myaccount.orders.returnflow.presenter

import com.norsania.domain.extensions.formatPrice
import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.domain.myaccount.orders.usecases.GetCountryUseCase
import com.norsania.domain.myaccount.orders.usecases.GetCurrencyUseCase
import com.norsania.domain.myaccount.orders.usecases.GetReturnableDataUseCase
import com.norsania.domain.myaccount.orders.usecases.ReturnOrderUseCase
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase
import com.norsania.presentation.base.CleanBaseView
import com.norsania.presentation.extensions.dispose
import com.norsania.presentation.extensions.rxSubscribe
import com.norsania.presentation.extensions.rxSubscribeIgnoringErrors
import com.norsania.presentation.myaccount.orders.returnflow.contract.OrderReturnFlowContract
import com.norsania.presentation.myaccount.orders.returnflow.items.mappers.OrderReturnableItemMapper
import com.norsania.presentation.providers.SchedulersProvider

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class OrderReturnFlowPresenter @Inject constructor(
    private val getReturnableDataUseCase: GetReturnableDataUseCase,
    private val returnOrderUseCase: ReturnOrderUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val saveTransactionUseCase: SaveTransactionUseCase,
    private val getCurrencyUseCase: GetCurrencyUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val orderReturnableItemMapper: OrderReturnableItemMapper,
    private val timeFrameMapper: TimeFrameTextMapper,
    private val timeFrameFilter: TimeFrameFilter
) : OrderReturnFlowContract.Presenter {

    /**
     * These lateinit fields are set only in the returnable data success callback, and reading one
     * before that callback throws. Steps are therefore first shown from inside that callback.
     */
    private lateinit var returnableLines: List<OrderReturnableLineModel>
    private lateinit var timeFrames: List<OrderReturnTimeFrameModel>
    private lateinit var reasons: OrderReturnReasonModel
    private var addressDetails: UserMemberModel? = null
    /**
     * Passed unchanged to the items step.
     */
    private var minReturnPrice: Float = 0.toFloat()

    //Return flow
    private var steps: List<OrderReturnFlowContract.Step> = listOf()
    /**
     * Index into steps. navigateToNextStep and onBackPressed clamp it, so it stays within 0 and
     * steps.size - 1.
     */
    private var currentStepPosition: Int = 0
    private var getReturnableDataDisposable: Disposable? = null
    private var returnOrderDisposable: Disposable? = null

    //Data filled by user in different steps
    //// 1st step
    private var selectedReturnableLines: List<SelectedReturnableRowModel> = listOf()
    /**
     * Total supplied by the items step, formatted with the current currency for the confirmation
     * step.
     */
    private var totalAmountToReturn: Float = 0f
    //// 2nd Step
    private var selectedDatePosition: Int = 0
    /**
     * Fixed by setup. It decides whether the second step picks an address and day or only shows
     * instructions, and whether a time frame is sent.
     */
    private var isShippingEnabled: Boolean = false

    private var orderId: Long = 0
    private var uuid: String = ""
    private var showWaybill: Boolean = false

    override lateinit var view: OrderReturnFlowContract.View

    override fun attachView(view: CleanBaseView) {
        super.attachView(view)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Must run before any other callback, because it fills the fields the steps read. Repeated
     * calls overwrite these values but do not rebuild the steps or reload data.
     */
    override fun setup(orderId: Long, uuid: String, isShippingEnabled: Boolean, showWaybill: Boolean, minReturnPrice: Float) {
        this.orderId = orderId
        this.uuid = uuid
        this.isShippingEnabled = isShippingEnabled
        this.showWaybill = showWaybill
        this.minReturnPrice = minReturnPrice
        onReady()
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Disposes both in-flight requests so their callbacks no longer drive the view after it
        // detaches.
        dispose(getReturnableDataDisposable, returnOrderDisposable)
    }

    private fun onReady() {
        // An empty step list marks the first setup. This guard keeps a repeated setup from
        // refetching and resetting the wizard to its first step.
        if (steps.isEmpty()) {
            createSteps()
            requestReturnableData()
        }
    }

    private fun createSteps() {
        // With shipping enabled the steps are ITEMS, PICKUP_ADDRESS_DAY and CONFIRMATION;
        // otherwise the middle step is PICKUP_INSTRUCTIONS.
        steps = listOf(
            OrderReturnFlowContract.Step.ITEMS,
            if (isShippingEnabled) OrderReturnFlowContract.Step.PICKUP_ADDRESS_DAY else OrderReturnFlowContract.Step.PICKUP_INSTRUCTIONS,
            OrderReturnFlowContract.Step.CONFIRMATION
        )
    }

    private fun requestReturnableData() {
        // On success the filtered time frames are stored instead of the raw ones, so
        // selectedDatePosition indexes the filtered list that the view displays.
        getReturnableDataDisposable = getReturnableDataUseCase.execute(
                orderId = orderId, uuid = uuid
            ).rxSubscribe(
            schedulersProvider.getScheduler(),
            onSubscribe = { view.showProgress() },
            onFinally = { view.dismissProgress() },
            onError = { view.showErrorDialog() },
            onSuccess = { returnableData ->
                timeFrames = timeFrameFilter.filter(returnableData.timeFrames)
                returnableLines = returnableData.returnableLines
                reasons = returnableData.reasons
                addressDetails = returnableData.userMember
                navigateToFirstStep()
            })
    }

    private fun sendRequestOrder() {
        // With no address list, or an empty one, the id falls back to 0.
        val addressId = addressDetails?.addressList?.firstOrNull()?.addressId ?: 0L
        // selectedDatePosition is the index the view chose in the filtered list. Without shipping,
        // no time frame is sent.
        val timeFrame = if (isShippingEnabled) timeFrames[selectedDatePosition] else null
        // The success value is the new return id, which is passed to the detail screen. On failure
        // the error dialog can retry, and the retry resends the same stored choices.
        returnOrderDisposable = returnOrderUseCase.execute(orderId, selectedReturnableLines, addressId, timeFrame, uuid).rxSubscribe(
            schedulersProvider.getScheduler(),
            onSubscribe = { view.showProgress() },
            onFinally = { view.dismissProgress() },
            onError = {
                view.displayErrorReturnFlowConfirmationDialog()
                trackUserInReturnFlow("ERROR_MODAL_IS_SHOWN_WHEN_RETURN")
            },
            onSuccess = {
                view.navigateToReturnDetailScreen(
                    orderId = orderId,
                    returnId = it,
                    uuid = uuid,
                    showWaybill = showWaybill,
                    fromReturnFlow = true,
                    isShippingEnabled = isShippingEnabled
                )
                trackUserInReturnFlow("VISIT_NEW_RETURN_SUMMARY")
            })
    }

    private fun getCountry(): String = getCountryUseCase.execute()

    private fun navigateToFirstStep() {
        currentStepPosition = 0
        navigateToStep()
    }

    private fun navigateToNextStep() {
        // Stays on the last step instead of running past the end; with 3 steps, position 2 is the
        // final one.
        if (currentStepPosition >= steps.size - 1) return
        currentStepPosition++
        navigateToStep()
    }

    private fun navigateToStep() {
        // Each branch gives the view the full step list, the current index and that step's data,
        // then tracks the visit. Both second-step variants track the same action.
        when (steps[currentStepPosition]) {
            OrderReturnFlowContract.Step.ITEMS -> {
                view.navigateToItemsStep(steps, currentStepPosition, orderReturnableItemMapper.map(returnableLines), reasons, minReturnPrice)
                trackUserInReturnFlow("VISIT_NEW_RETURN_STEP_1")
            }
            OrderReturnFlowContract.Step.PICKUP_INSTRUCTIONS -> {
                view.navigateToPickupInstructionsStep(steps, currentStepPosition)
                trackUserInReturnFlow("VISIT_NEW_RETURN_STEP_2")
            }
            OrderReturnFlowContract.Step.PICKUP_ADDRESS_DAY -> {
                val timeFramesTexts = timeFrames.map { timeFrameMapper.map(it) }
                view.navigateToPickupAddressDayStep(steps, currentStepPosition, addressDetails, timeFramesTexts)
                trackUserInReturnFlow("VISIT_NEW_RETURN_STEP_2")
            }
            OrderReturnFlowContract.Step.CONFIRMATION -> {
                // The pickup day text is built only when shipping is enabled, which matches the
                // time frame that sendRequestOrder sends.
                view.navigateToConfirmationStep(steps, currentStepPosition,
                    selectedReturnableLines,
                    addressDetails,
                    if (isShippingEnabled) timeFrameMapper.map(timeFrames[selectedDatePosition]) else "",
                    totalAmountToReturn.formatPrice(getCurrencyUseCase.execute())
                )
                trackUserInReturnFlow("VISIT_NEW_RETURN_STEP_3")
            }
        }
    }

    override fun onBackPressed() {
        // Only moves the index back, without calling the view; at the first step it does nothing.
        if (currentStepPosition <= 0) return
        currentStepPosition--
    }

    override fun onItemsSelected(selectedReturnableLines: List<SelectedReturnableRowModel>, totalAmount: Float) {
        this.selectedReturnableLines = selectedReturnableLines
        this.totalAmountToReturn = totalAmount
        navigateToNextStep()
    }

    override fun onPickupDetailsSelected(selectedDatePosition: Int) {
        this.selectedDatePosition = selectedDatePosition
        navigateToNextStep()
    }

    override fun onReturnConfirmed() {
        sendRequestOrder()
    }

    override fun onRetryFromDialogButtonClicked() {
        sendRequestOrder()
    }

    override fun onContactHelpButtonClicked() {
        // The help subject joins the order id with the first selected line's campaign name, or
        // with an empty name when nothing is selected yet.
        val campaignNameFirstElement = selectedReturnableLines.firstOrNull()?.returnableLine?.campaignName ?: ""
        view.navigateToHelpFormScreen("$orderId - $campaignNameFirstElement", getCountry())
    }

    //region Save Transaction
    private fun trackUserInReturnFlow(action: String) =
        saveTransactionUseCase.execute(action).rxSubscribeIgnoringErrors(
            schedulersProvider.getScheduler()
        )
    //endregion
}
