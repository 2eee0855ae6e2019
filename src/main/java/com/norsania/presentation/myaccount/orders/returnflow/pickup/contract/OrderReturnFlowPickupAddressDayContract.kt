/*
 * Defines the view and presenter for the pickup step, where the client's name, address, city and
 * phone are shown and a pickup day is chosen from a list of date strings. Its only error case is
 * that no date has been picked.
 */
package com.norsania.presentation.myaccount.orders.returnflow.pickup.contract

import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

interface OrderReturnFlowPickupAddressDayContract {

    enum class Error {
        NO_DATE_SELECTED
    }

    interface View : CleanBaseView {
        fun initStepper(steps: List<String>, position: Int)
        fun displayClientName(clientName: String)
        fun displayAddress(address: String)
        fun displayCity(cityDetails: String)
        fun displayClientPhone(phone: String)
        fun displayAvailablePickupDays(dates: List<String>)
        fun notifyError(error: Error)
        /**
         * Takes the index into the dates list passed to displayAvailablePickupDays.
         */
        fun notifyPickupDetailsSelected(selectedDatePosition: Int): Unit?
        fun dismissError(): Unit?
    }

    interface Presenter : CleanBasePresenter {
        var view: View
        fun setup(steps: List<String>, position: Int, addressDetails: UserMemberModel, dates: List<String>)
        fun onDaySelected(position: Int)
        fun onPickupDetailsButtonClicked()

        /**
         * The unchecked cast throws if the attached view does not implement this contract's View.
         */
        override fun attachView(view: CleanBaseView) {
            this.view = view as OrderReturnFlowPickupAddressDayContract.View
        }
    }
}
