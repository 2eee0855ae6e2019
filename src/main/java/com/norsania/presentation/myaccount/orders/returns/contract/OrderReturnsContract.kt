/*
 * Declares the view and presenter pair for the order returns section. The presenter receives an
 * order id plus optional cached features and order detail. It drives the view through show/hide
 * pairs and two navigation calls. attachView must run before any presenter logic that touches
 * view, since it assigns the property that logic uses.
 */
package com.norsania.presentation.myaccount.orders.returns.contract

import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

interface OrderReturnsContract {

    interface View : CleanBaseView {

        fun showProgress()
        fun dismissProgress()
        fun showErrorDialog()

        fun displayReturnModule()
        fun hideReturnModule()

        /**
         * copyId is a text key, not display text; the presenter passes one of two keys.
         */
        fun displayOrderReturnMessage(copyId: String)
        fun hideOrderReturnMessage()

        fun displayReturnFlowStarterButton()
        fun hideReturnFlowStarterButton()

        fun displayOrderReturns(items: List<OrderReturnModel>)
        fun hideOrderReturns()

        fun navigateToReturnFlow(
            orderId: Long,
            uuid: String,
            isShippingEnabled: Boolean,
            showWaybill: Boolean,
            minReturnPrice: Float
        )

        fun navigateToReturnDetailScreen(
            orderId: Long,
            returnId: Long,
            uuid: String,
            showWaybill: Boolean,
            fromReturnFlow: Boolean,
            isShippingEnabled: Boolean
        )
    }

    interface Presenter : CleanBasePresenter {

        var view: View

        val featuresToPersist: FeaturesModel?
        val orderDetailToPersist: OrderDetailModel?

        fun setup(orderId: Long, features: FeaturesModel? = null, orderDetail: OrderDetailModel? = null)
        /**
         * The nullable Unit lets an implementation return null to signal that no navigation
         * happened.
         */
        fun onReturnItemClicked(returnId: Long): Unit?
        fun onReturnFlowStarterButtonClicked()
        fun onComingBack(isComingBackFromConfirmation: Boolean)

        /**
         * The cast throws if the attached view does not implement View.
         */
        override fun attachView(view: CleanBaseView) {
            this.view = view as View
        }

        override fun onResume() {
            super.onResume()
        }

        override fun onViewDetached() {
            super.onViewDetached()
        }
    }
}
