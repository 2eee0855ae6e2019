/*
 * Drives the pickup address and day step of a return flow. Setup stores the stepper steps, the
 * position, the member's address details and the candidate dates, then pushes the first address
 * and the dates to the view. Each chosen day is kept as an index into the dates, logged through
 * the transaction use case, and clears any shown error. The confirm button either reports a
 * missing day or hands the chosen index to the view. The view must be assigned before setup,
 * because rendering reads it at once.
 */
package com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter

import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase
import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupAddressDayContract
import javax.inject.Inject

class OrderReturnFlowPickupAddressDayPresenter @Inject constructor(
        private val saveTransactionUseCase: SaveTransactionUseCase
) : OrderReturnFlowPickupAddressDayContract.Presenter {

    override lateinit var view: OrderReturnFlowPickupAddressDayContract.View
    private lateinit var addressDetails: UserMemberModel
    private var steps = emptyList<String>()
    private var dates = emptyList<String>()
    private var position : Int = 0
    /**
     * Null until a day is chosen. Setup selects index 0 straight away, so the missing-date error
     * only appears if the button is pressed before setup.
     */
    private var selectedDatePosition: Int? = null

    override fun setup(steps: List<String>, position: Int, addressDetails: UserMemberModel, dates: List<String>) {
        this.steps = steps
        this.position = position
        this.addressDetails = addressDetails
        this.dates = dates
        onReady()
    }

    private fun onReady() {
        // Only the first address is shown. With an empty list, the view gets no stepper, contact
        // details or dates.
        addressDetails.addressList.firstOrNull()?.let {
            view.initStepper(steps, position)
            view.displayClientName(it.addressClientName)
            view.displayAddress(buildAddress())
            view.displayCity(buildCity())
            view.displayClientPhone(it.addressClientPhone)
            view.displayAvailablePickupDays(dates)
        }
        // Runs even when there is no address, preselecting the first date and sending one
        // SELECT_DAY event.
        onDaySelected(0)
    }

    override fun onDaySelected(position: Int) {
        this.selectedDatePosition = position
        trackUserInPickupAddressDay("SELECT_DAY")
        view.dismissError()
    }

    override fun onPickupDetailsButtonClicked() {
        if (!validateSelectedPickupDetails()) {
            view.notifyError(OrderReturnFlowPickupAddressDayContract.Error.NO_DATE_SELECTED)
        } else {
            view.notifyPickupDetailsSelected(this.selectedDatePosition ?: 0)
        }
    }

    private fun validateSelectedPickupDetails(): Boolean {
        selectedDatePosition?.let {
            return true
        } ?: run {
            return false
        }
    }

    private fun buildAddress(): String {
        addressDetails.addressList.firstOrNull()?.let {
            // For name Main, number 5, fraction A and floor 2, this yields "Main 5, A 2".
            return ("${it.addressName} ${it.addressNumber}, ${it.addressHouseFraction} ${it.addressHouseFloor}")
        }
        return ""
    }

    private fun buildCity(): String {
        addressDetails.addressList.firstOrNull()?.let {
            return ("${it.addressZipCode} ${it.addressCity}")
        }
        return ""
    }

    //region *** Tracking
    private fun trackUserInPickupAddressDay(action: String) {
        saveTransactionUseCase.execute(action)
                .subscribe()
    }
    //endregion
}
