/*
 * The contract for the waybill sub-screen. The presenter keeps the order and return identifiers
 * from setup and fetches the PDF on a button click. The view receives the PDF as a stream to open.
 */
package com.norsania.presentation.myaccount.orders.returndetail.contract

import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

import java.io.InputStream

interface OrderReturnDetailWaybillContract {

    interface Presenter : CleanBasePresenter {
        var view: View
        override fun attachView(view: CleanBaseView) {
            this.view = view as View
        }
        fun setup(orderId: Long, returnId: Long)
        fun onWaybillButtonClicked()
    }

    interface View : CleanBaseView {
        fun openWaybillPdfInBrowser(pdfInputStream: InputStream)
    }

}
