/*
 * Drives the return-detail screen. setup stores the identifiers and flags, then either redraws
 * from the cached return model or loads it through the use case. printData then pushes each part
 * of the model into the view. The view must be attached first, because every step reads the
 * lateinit view.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnDetailModel
import com.norsania.domain.myaccount.orders.usecases.GetReturnDetailUseCase
import com.norsania.presentation.extensions.rxSubscribe
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailContract
import com.norsania.presentation.providers.SchedulersProvider

import javax.inject.Inject

class OrderReturnDetailPresenter @Inject constructor(
    private val getReturnDetailUseCase: GetReturnDetailUseCase,
    private val orderReturnDateTextMapper: OrderReturnDateTextMapper,
    private val schedulersProvider: SchedulersProvider
) : OrderReturnDetailContract.Presenter {

    override lateinit var view: OrderReturnDetailContract.View

    private var orderId: Long = 0
    private var returnId: Long = 0
    private var uuid: String = ""
    private var showWaybill: Boolean = true
    private var fromReturnFlow: Boolean = false
    private var isShippingEnabled: Boolean = false
    /**
     * Stays null until the first successful load. setup never clears it, so later setup calls
     * redraw from this model without a new request.
     */
    private var returnDetail: OrderReturnDetailModel? = null

    override fun setup(
        orderId: Long,
        returnId: Long,
        uuid: String,
        showWaybill: Boolean,
        fromReturnFlow: Boolean,
        isShippingEnabled: Boolean
    ) {
        this.orderId = orderId
        this.returnId = returnId
        this.uuid = uuid
        this.showWaybill = showWaybill
        this.fromReturnFlow = fromReturnFlow
        this.isShippingEnabled = isShippingEnabled
        onReady()
    }

    private fun onReady() {
        // Only hides the waybill; the shown view is never asked to show it again here.
        if (!showWaybill) view.hideReturnWaybill()
        returnDetail?.let {
            printData(it)
        } ?: run {
            requestReturnDetail()
        }
    }

    private fun requestReturnDetail() {
        // The view shows progress when the request subscribes and dismisses it in onFinally, after
        // either success or error. The model is cached before it is drawn.
        getReturnDetailUseCase.execute(orderId, returnId, uuid).rxSubscribe(
            schedulersProvider.getScheduler(),
            onSubscribe = { view.showProgress() },
            onFinally = { view.dismissProgress() },
            onError = { view.showErrorDialog() },
            onSuccess = {
                returnDetail = it
                printData(it)
            })
    }

    private fun printData(returnDetail: OrderReturnDetailModel) {
        with(view) {
            // The success banner appears only when the screen was opened from the return flow.
            if (fromReturnFlow) {
                displaySuccessBanner()
            } else {
                hideSuccessBanner()
            }

            // The position in statuses becomes a one-based step. For example, "PENDING" is index
            // 1, so the call is setupReturnStatus(3, 2). Any other status, including a null one
            // whose string is "null", takes the cancelled branch.
            val currentIndex = statuses.indexOf(returnDetail.status.toString())
            if (currentIndex != -1) {
                setupReturnStatus(statuses.size, currentIndex + 1)
            } else {
                setupReturnCancelledStatus()
            }

            setupReturnWaybill(orderId, returnId)
            setupReturnProducts(returnDetail.orderReturnLines)
            // With shipping enabled, the address module and shipping costs are shown and the
            // instructions are hidden. Otherwise it is the reverse, so the two modules are never
            // shown together.
            if (isShippingEnabled) {
                hideInstructionsModule()
                displayAddressDetailsModule()
                setClientFullName(returnDetail.orderReturnDelivery.name)
                setClientPhone(returnDetail.orderReturnDelivery.phone)
                setAddress(returnDetail.orderReturnDelivery.address)
                setCity(buildCity(returnDetail.orderReturnDelivery.zipCode, returnDetail.orderReturnDelivery.city))
                setDate(orderReturnDateTextMapper.map(returnDetail.orderReturnDelivery.preferredDate, returnDetail.orderReturnDelivery.preferredTimeFrame))
                displayShippingCosts()
            } else {
                hideAddressDetailsModule()
                displayInstructionsModule()
                setShippingInstructions()
                hideShippingCosts()
            }
            displayReimbursementsAmounts(returnDetail.amount, returnDetail.amount)
        }
    }

    override fun onOrdersButtonClicked() {
        view.navigateToMyOrdersScreen()
    }

    private fun buildCity(zipCode: String, city: String): String {
        // Joins the zip code and city with one space, so "12345" and "Town" give "12345 Town".
        return "$zipCode $city"
    }

    companion object {
        /**
         * The order of this list sets the step numbers and its size sets the step count, which is
         * 3.
         */
        private val statuses = listOf("IN_PROGRESS", "PENDING", "AUTHORIZED")
    }

}
