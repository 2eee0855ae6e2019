/*
 * Forwards the product lines passed to setup straight to the attached view. The presenter keeps no
 * state of its own, so the view must be attached before setup.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailProductsContract

import javax.inject.Inject

class OrderReturnDetailProductsPresenter @Inject constructor() : OrderReturnDetailProductsContract.Presenter {

    override lateinit var view: OrderReturnDetailProductsContract.View

    override fun setup(returns: List<OrderReturnLineModel>) {
        view.displayOrderReturnLines(returns)
    }

}
