/*
 * Defines the view and presenter pair for the return confirmation step. The presenter receives all
 * step data through setup and then drives the view through its show, hide and setter calls. The
 * view reports the request-return button back to the presenter. attachView binds the view, and it
 * has to run before setup because the presenter writes to the view during setup.
 */
package com.norsania.presentation.myaccount.orders.returnflow.confirmation.contract

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

interface OrderReturnFlowConfirmationContract {

    interface View : CleanBaseView {

        fun  displayReturnableLines(returnableLines: List<SelectedReturnableRowModel>)

        fun hideInstructionsModule()

        fun hideAddressDetailsModule()

        fun displayInstructionsModule()

        fun displayAddressDetailsModule()

        fun setShippingInstructions()

        fun setClientFullName(fullName: String)

        fun setClientPhone(phone: String)

        fun setAddress(address: String)

        fun setCity(city: String)

        fun setDate(selectedDate: String)

        fun displayShippingCosts()

        fun hideShippingCosts()

        fun displayReimbursementAmounts(totalAmount: String)

        /**
         * This returns Unit? rather than Unit, so an implementation may yield null. The same holds
         * for notifyRequestReturnButtonClicked, whose result the presenter passes straight back to
         * its own caller.
         */
        fun initStepper(steps: List<String>, position: Int): Unit?

        fun notifyRequestReturnButtonClicked(): Unit?

    }

    interface Presenter : CleanBasePresenter {

        var view: View

        fun setup(steps: List<String>,
                  position: Int,
                  productsToReturnLines: List<SelectedReturnableRowModel>,
                  isShippingEnabled: Boolean,
                  addressDetails: UserMemberModel,
                  selectedDate: String,
                  totalAmount: String)

        fun onRequestReturnButtonClicked(): Unit?

        override fun attachView(view: CleanBaseView) {
            // This default narrows the generic view with an `as` cast. Passing a CleanBaseView
            // that does not implement View throws ClassCastException.
            this.view = view as View
        }

    }

}
