/*
 * Defines the view and presenter for the pickup instructions step, which only shows the stepper
 * and confirms through a single button.
 */
package com.norsania.presentation.myaccount.orders.returnflow.pickup.contract

import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView

interface OrderReturnFlowPickupInstructionsContract {
    interface View : CleanBaseView {
        fun initStepper(steps: List<String>, position: Int)
        fun notifyPickupDetailsSelected()
    }

    interface Presenter : CleanBasePresenter {
        var view: View
        fun setup(steps: List<String>, position: Int)
        fun onPickupDetailsButtonClicked()

        /**
         * The cast throws if the attached view is of another contract's type.
         */
        override fun attachView(view: CleanBaseView) {
            this.view = view as OrderReturnFlowPickupInstructionsContract.View
        }
    }
}
