/*
 * Shows the pickup instructions step. Setup stores the stepper steps and position and draws the
 * stepper at once, and a button press is passed on to the view without any checks. The view must
 * be assigned before setup, or the first draw fails.
 */
package com.norsania.presentation.myaccount.orders.returnflow.pickup.presenter

import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupInstructionsContract
import javax.inject.Inject

class OrderReturnFlowPickupInstructionsPresenter @Inject constructor() : OrderReturnFlowPickupInstructionsContract.Presenter {

    override lateinit var view: OrderReturnFlowPickupInstructionsContract.View
    private var steps = emptyList<String>()
    private var position : Int = 0

    override fun setup(steps: List<String>, position: Int) {
        this.steps = steps
        this.position = position
        onReady()
    }

    private fun onReady() {
        view.initStepper(steps, position)
    }

    override fun onPickupDetailsButtonClicked() {
        view.notifyPickupDetailsSelected()
    }
}
