package com.norsania.presentation.myaccount.orders.returnflow.items.contract

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel

/**
 * Contract between the return flow item selection screen and its presenter; each line's own state
 * is handled by OrderReturnFlowRefundableItemContract.
 */
interface OrderReturnFlowItemsContract {

    /**
     * Outcome of validating the selected lines. NOTHING means validation passed, so it is reported
     * alongside the selected rows rather than as a failure.
     */
    enum class Error {
        NOTHING,
        NO_ITEMS_SELECTED,
        NO_REASON_SELECTED,
        NO_REASON_COMMENTS,
        MINIMUM_AMOUNT_NOT_REACHED
    }

    interface View : CleanBaseView {
        /**
         * @param steps Return flow steps.
         * @param position Current step position.
         * Initialize return flow stepper.
         */
        fun initStepper(steps: List<String>, position: Int)

        /**
         * @param reasons List of returnable reasons.
         * @param onQuantityChanged Returnable line quantity changed listener.
         * @param onErrorSolved Returnable line solved listener.
         * Initialize first screen returnable items adapter.
         */
        fun initList(
                reasons: OrderReturnReasonModel,
                onQuantityChanged: (Int) -> Unit,
                onErrorSolved: () -> Unit
        )

        /**
         * @param returnableItems Return item lines.
         * Populate order lines data.
         */
        fun displayReturnableLines(returnableItems: List<OrderReturnableItemModel>)

        /**
         * @param position Return item line position on list.
         * Force select return item line. See [OrderReturnFlowRefundableItemContract.View.forceReturnableLineToCheckedState].
         */
        fun checkReturnableLine(position: Int)

        /**
         * @param error Return item view error.
         * Display return item errors description.
         */
        fun notifyError(error: Error)

        /**
         * Returns Unit? so implementations can end with a safe call on a view that may already be
         * gone.
         */
        fun dismissError(): Unit?

        fun setReturnButtonNoItemsLabel()

        /**
         * Kept apart from the several-items label so the singular wording never needs a count.
         */
        fun setReturnButtonOneItemLabel()

        /**
         * @param quantity Number of return items.
         * Populate return button fully.
         */
        fun setReturnButtonSeveralItemsLabel(quantity: Int)

        /**
         * Restore return item checks appearance.
         */
        fun restoreReturnableLineChecksAppearance()

        /**
         * @param selectedReturnableData Requested return item line.
         * @param totalAmount Refund total amount.
         * Jump to next return flow step.
         */
        fun notifyItemsSelected(
                selectedReturnableData: List<SelectedReturnableRowModel>,
                totalAmount: Float
        )

        /**
         * @property onItemsValidated Returnable line validator function.
         * Validate return item line data.
         */
        fun validateItemsSelected(
                onItemsValidated: (Pair<Error, List<SelectedReturnableRowModel>>) -> Unit
        )
    }

    /**
     * Drives the selection screen: it fills the stepper and list, then validates the chosen lines
     * when the return button is pressed.
     */
    interface Presenter : CleanBasePresenter {
        /**
         * Set by attachView; any call before the view is attached has no view to reach.
         */
        var view: View

        /**
         * minReturnPrice is the refund total the selected lines must reach; falling short is
         * reported as MINIMUM_AMOUNT_NOT_REACHED.
         */
        fun setup(
                steps: List<String>,
                position: Int,
                returnableItems: List<OrderReturnableItemModel>,
                reasons: OrderReturnReasonModel,
                minReturnPrice: Float
        )

        /**
         * Validation runs through View.validateItemsSelected, whose callback hands back the error
         * and the selected rows together.
         */
        fun onReturnButtonClicked()

        /**
         * Passed to each line as its onErrorSolved listener, so a line can clear the screen-level
         * error once its own problem is fixed.
         */
        fun onErrorSolved(): Unit?

        override fun attachView(view: CleanBaseView) {
            // The unchecked cast throws ClassCastException if a view of another contract is
            // attached.
            this.view = view as OrderReturnFlowItemsContract.View
        }
    }
}
