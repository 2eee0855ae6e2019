/*
 * Fetches the returns settings (features) and then the order detail, reusing either one when it is
 * supplied through setup. It turns them into the visibility of the returns module, the return
 * list, the start button or a message. features, orderDetail and orderId are shared state, written
 * by setup and by the fetch callbacks and read by the click handlers. setup must follow attachView
 * because it may call view at once. Order detail is requested only after features report the
 * module enabled, and returning from a confirmation fetches it again.
 */
package com.norsania.presentation.myaccount.orders.returns.presenter

import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase
import com.norsania.domain.myaccount.orders.usecases.GetFeaturesUseCase
import com.norsania.domain.myaccount.orders.usecases.GetOrderDetailUseCase
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase
import com.norsania.presentation.base.CleanBaseView
import com.norsania.presentation.extensions.dispose
import com.norsania.presentation.extensions.rxSubscribe
import com.norsania.presentation.extensions.rxSubscribeIgnoringErrors
import com.norsania.presentation.myaccount.orders.returns.contract.OrderReturnsContract
import com.norsania.presentation.providers.NetworkProvider
import com.norsania.presentation.providers.SchedulersProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OrderReturnsPresenter @Inject constructor(
    private val getFeaturesUseCase: GetFeaturesUseCase,
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val saveTransactionUseCase: SaveTransactionUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val networkProvider: NetworkProvider
) : OrderReturnsContract.Presenter {

    override lateinit var view: OrderReturnsContract.View

    /**
     * Held so that onViewDetached can cancel pending fetches.
     */
    private var getFeaturesDisposable: Disposable? = null
    private var getOrderDetailDisposable: Disposable? = null

    private var features: FeaturesModel? = null
    private var orderDetail: OrderDetailModel? = null

    /**
     * Zero until setup runs; used for the detail fetch and for both navigation calls.
     */
    private var orderId: Long = 0

    override fun attachView(view: CleanBaseView) {
        super.attachView(view)
    }

    override fun setup(orderId: Long, features: FeaturesModel?, orderDetail: OrderDetailModel?) {
        this.orderId = orderId
        this.features = features
        this.orderDetail = orderDetail
        onReady()
    }

    override fun onResume() {
        super.onResume()
        // Each resume records a visit event.
        trackUserInOrderDetail("VISIT_ORDER_DETAIL_PAGE")
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Cancels pending fetches so their callbacks do not touch a detached view.
        dispose(getFeaturesDisposable, getOrderDetailDisposable)
    }

    private fun onReady() {
        val features = this.features
        // Cached data is used only when both parts exist. With features supplied but orderDetail
        // null, features are fetched again anyway.
        if (features != null && orderDetail != null) manageFeatures(features) else requestFeatures()
    }

    override val featuresToPersist: FeaturesModel?
        get() = features

    override val orderDetailToPersist: OrderDetailModel?
        get() = orderDetail

    // region Get Features
    private fun requestFeatures() {
        // A failed features fetch hides the whole module. A success caches the result before
        // processing so the click handlers can read it.
        getFeaturesDisposable = getFeaturesUseCase.execute().rxSubscribe(
            schedulersProvider.getScheduler(),
            onError = { view.hideReturnModule() },
            onSuccess = {
                features = it
                manageFeatures(it)
            }
        )
    }

    private fun manageFeatures(features: FeaturesModel) {
        // When the module is disabled, no view method is called here, so the view keeps whatever
        // state it had.
        if (features.isModuleEnabled) {
            val orderDetail = this.orderDetail
            if (orderDetail != null) manageOrderDetail(orderDetail) else requestOrderDetail()
        }
    }

    // endregion

    // region Get Order Detail
    private fun requestOrderDetail() {
        // Progress is shown on subscribe and dismissed in finally, so it closes on success and on
        // error alike; an error also hides the module.
        getOrderDetailDisposable = getOrderDetailUseCase.execute(orderId).rxSubscribe(
            schedulersProvider.getScheduler(),
            onSubscribe = { view.showProgress() },
            onFinally = { view.dismissProgress() },
            onError = { view.hideReturnModule() },
            onSuccess = {
                orderDetail = it
                manageOrderDetail(it)
            }
        )
    }

    private fun manageOrderDetail(orderDetail: OrderDetailModel) {

        view.displayReturnModule()

        if (orderDetail.returnModels.isNotEmpty()) {
            view.displayOrderReturns(orderDetail.returnModels)
        } else {
            view.hideOrderReturns()
        }

        // With features null, the start button and the message are left as they are.
        features?.let { features ->

            if (features.isMobileEnabled && orderDetail.showReturnButton) {
                view.displayReturnFlowStarterButton()
                view.hideOrderReturnMessage()
            } else {
                view.hideReturnFlowStarterButton()
                // Example: isMobileEnabled true and showReturnButton false gives the
                // available-when-delivered key. isMobileEnabled false gives the web text key
                // whatever showReturnButton is.
                val message = if (features.isMobileEnabled) {
                    "myorderdetails_returns_availablewhendelivered"
                } else {
                    "myorderdetails_returns_web_text"
                }
                view.displayOrderReturnMessage(message)
            }
        }
    }
    // endregion

    override fun onReturnItemClicked(returnId: Long): Unit? {
        // Yields null and navigates nowhere when features have not been loaded; a missing
        // orderDetail gives an empty uuid.
        return features?.let { params ->
            view.navigateToReturnDetailScreen(orderId, returnId, orderDetail?.uuid.orEmpty(), params.showWaybill, false, params.isShippingEnabled)
        }
    }

    override fun onReturnFlowStarterButtonClicked() {
        // Connectivity is checked first, so offline shows the error dialog even without features.
        // Online with features null does nothing.
        if (networkProvider.isNetworkAvailable()) {
            features?.let { params ->
                view.navigateToReturnFlow(orderId, orderDetail?.uuid.orEmpty(), params.isShippingEnabled, params.showWaybill, params.minReturnPrice)
            }
        } else {
            view.showErrorDialog()
        }
    }

    override fun onComingBack(isComingBackFromConfirmation: Boolean) {
        // Only a return from confirmation refreshes, so a newly created return appears; features
        // are not fetched again.
        if (isComingBackFromConfirmation) requestOrderDetail()
    }

    private fun trackUserInOrderDetail(action: String): Disposable {
        // Tracking failures are swallowed and never reach the view.
        return saveTransactionUseCase.execute(action).rxSubscribeIgnoringErrors(
            schedulersProvider.getScheduler()
        )
    }
}
