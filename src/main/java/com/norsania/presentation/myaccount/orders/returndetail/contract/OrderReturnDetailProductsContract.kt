/*
 * The contract for the sub-screen that lists a return's product lines. The presenter receives the
 * lines through setup and hands them to the view to be displayed.
 */
package com.norsania.presentation.myaccount.orders.returndetail.contract

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

interface OrderReturnDetailProductsContract {

    interface Presenter : CleanBasePresenter {
        var view: View
        override fun attachView(view: CleanBaseView) {
            // The cast requires the attached view to implement this contract's View; any other
            // view throws ClassCastException here.
            this.view = view as View
        }
        fun setup(returns: List<OrderReturnLineModel>)
    }

    interface View : CleanBaseView {
        fun displayOrderReturnLines(items: List<OrderReturnLineModel>)
    }

}
