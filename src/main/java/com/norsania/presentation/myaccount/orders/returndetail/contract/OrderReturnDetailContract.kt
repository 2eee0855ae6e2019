/*
 * The contract between the return-detail screen and its presenter. The presenter gets the order
 * and return identifiers and the display flags through setup, and it handles the orders button.
 * The view has one call for each visible change: progress, error dialog, tracking steps, refund
 * amounts, shipping address or instructions, waybill, product list and success banner. attachView
 * narrows the generic view to this contract's View, so a view of that type must be attached before
 * setup is called.
 */
package com.norsania.presentation.myaccount.orders.returndetail.contract

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

interface OrderReturnDetailContract {

    interface Presenter : CleanBasePresenter {
        var view: View
        override fun attachView(view: CleanBaseView) {
            // The unchecked cast throws ClassCastException if the attached view does not implement
            // this contract's View.
            this.view = view as View
        }
        fun setup(orderId: Long, returnId: Long, uuid: String, showWaybill: Boolean, fromReturnFlow: Boolean, isShippingEnabled: Boolean)
        fun onOrdersButtonClicked()
    }

    interface View : CleanBaseView {

        fun showProgress()
        fun dismissProgress()
        fun showErrorDialog()

        fun navigateToMyOrdersScreen()

        // Return's tracking
        fun setupReturnStatus(numberOfSteps: Int, currentStep: Int)
        /**
         * The presenter calls this instead of setupReturnStatus when the return's status is not
         * one of its tracked steps.
         */
        fun setupReturnCancelledStatus()

        // Reimbursements
        fun displayReimbursementsAmounts(productsAmount: String, totalAmount: String)

        // Shipping details
        fun displayAddressDetailsModule()
        fun hideAddressDetailsModule()
        fun setClientFullName(fullName: String)
        fun setClientPhone(phone: String)
        fun setAddress(address: String)
        fun setCity(city: String)
        fun setDate(selectedDate: String)
        fun displayShippingCosts()
        fun hideShippingCosts()

        // Instructions
        fun displayInstructionsModule()
        fun setShippingInstructions()
        fun hideInstructionsModule()

        // Other
        fun setupReturnWaybill(orderId: Long, returnId: Long)
        fun setupReturnProducts(returns: List<OrderReturnLineModel>)
        fun hideReturnWaybill()
        fun displaySuccessBanner()
        fun hideSuccessBanner()
    }

}
