/*
 * Downloads a return's waybill PDF and passes it to the view. setup only stores the identifiers,
 * and nothing is fetched until the button is clicked. Each click starts a new request with the
 * stored ids.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter

import com.norsania.domain.myaccount.orders.usecases.ServeWaybillPdfUseCase
import com.norsania.presentation.extensions.rxSubscribe
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailWaybillContract
import com.norsania.presentation.providers.SchedulersProvider

import javax.inject.Inject

class OrderReturnDetailWaybillPresenter @Inject constructor(
    private val serveWaybillPdfUseCase: ServeWaybillPdfUseCase,
    private val schedulersProvider: SchedulersProvider
) : OrderReturnDetailWaybillContract.Presenter {

    override lateinit var view: OrderReturnDetailWaybillContract.View

    private var orderId: Long = 0
    private var returnId: Long = 0

    /**
     * Must run before a click; otherwise the request uses the default ids of 0.
     */
    override fun setup(orderId: Long, returnId: Long) {
        this.orderId = orderId
        this.returnId = returnId
    }

    override fun onWaybillButtonClicked() {
        serveWaybillPdfUseCase.execute(orderId, returnId).rxSubscribe(
            schedulersProvider.getScheduler(),
            // Download errors are ignored
            onError = { },
            onSuccess = { view.openWaybillPdfInBrowser(it) }
        )
    }

}
