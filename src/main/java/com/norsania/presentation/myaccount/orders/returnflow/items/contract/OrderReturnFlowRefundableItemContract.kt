package com.norsania.presentation.myaccount.orders.returnflow.items.contract

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.presentation.base.CleanBasePresenter
import com.norsania.presentation.base.CleanBaseView
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel

/**
 * Contract for a single returnable line: its check state, quantity selector, two reason pickers
 * and comments field.
 */
interface OrderReturnFlowRefundableItemContract {

    /**
     * Visibility methods that return Unit? allow implementations to end with safe calls on views
     * that may not be inflated yet.
     */
    interface View : CleanBaseView {
        /**
         * @param returnableLine Return item line.
         * Populate return item line content.
         */
        fun populateReturnableLineData(returnableLine: OrderReturnableLineModel)

        /**
         * @return Return item checked state.
         */
        fun isReturnableLineChecked(): Boolean

        /**
         * @param isValid Return item valid state.
         * Set return item check appearance.
         */
        fun updateCheckboxAppearance(isValid: Boolean)

        /**
         * @property currentValue Return item current quantity.
         * @property maxValue Return item available units.
         * Initialize quantity selector view.
         */
        fun initQuantitySelector(currentValue: Int, maxValue: Int)

        /**
         * Show quantity selector.
         */
        fun showQuantitySelector(): Unit?

        /**
         * Hide quantity selector.
         */
        fun hideQuantitySelector(): Unit?

        /**
         * Show return reasons container.
         */
        fun showReasonsContainer(): Unit?

        /**
         * Hide return reasons container.
         */
        fun hideReasonsContainer(): Unit?

        /**
         * Show second reason.
         */
        fun showSecondReason(): Unit?

        /**
         * Hide second reason.
         */
        fun hideSecondReason(): Unit?

        /**
         * Return reason comments section visibility.
         */
        fun isReasonCommentsVisible(): Boolean

        /**
         * Show return reason comments.
         */
        fun showReasonComments(): Unit?

        /**
         * Hide return reason comments.
         */
        fun hideReasonComments()

        /**
         * @param placeholder Textfield hint.
         * Set reason comments hint.
         */
        fun setReasonCommentsHint(placeholder: String): Unit?

        /**
         * @param text Newly user entered comments.
         * Populate reason comments.
         */
        fun setReasonCommentsText(text: String): Unit?

        /**
         * @param isValid Reason comments valid state.
         * Update reason comments appearance.
         */
        fun updateReasonCommentsAppearance(isValid: Boolean): Unit?

        /**
         * @return Reason comments textfield focus state.
         */
        fun requestFocusOnReasonComments(): Boolean

        /**
         * Separate from requestFocusOnReasonComments, whose Boolean only reports whether focus was
         * taken; the keyboard is shown by this call.
         */
        fun displayKeyboardOnReasonComments(): Unit?

        /**
         * @param titleCopyId Reason section title text identifier for dynamic localization.
         * @param reasonsCopyIds List of reason localization codes.
         */
        fun populateFirstReason(titleCopyId: String, reasonsCopyIds: List<String>): Unit?

        /**
         * @param isValid First reason validation state.
         * Update first reason appearance.
         */
        fun updateFirstReasonAppearance(isValid: Boolean): Unit?

        /**
         * @param position Reason position on reasons list.
         * Select first reason option.
         */
        fun selectFirstReasonOption(position: Int)

        /**
         * @param titleCopyId Reason section title text identifier for dynamic localization.
         * @param reasonsCopyIds List of reason localization codes.
         */
        fun populateSecondReason(titleCopyId: String, reasonsCopyIds: List<String>): Unit?

        /**
         * @param isValid Second reason validation state.
         * Update second reason appearance.
         */
        fun updateSecondReasonAppearance(isValid: Boolean): Unit?

        /**
         * @param position Reason position on reasons list.
         * Select second reason option.
         */
        fun selectSecondReasonOption(position: Int)

        /**
         * Reset return item line. See [OrderReturnFlowItemsContract.View.restoreReturnableLineChecksAppearance].
         */
        fun restoreReturnableLineCheckAppearance()

        /**
         * Restore return item line. See [OrderReturnFlowItemsContract.View.restoreReturnableLineChecksAppearance].
         */
        fun restoreReturnableLineCheckNormalAppearance()

        /**
         * Force return item line state to selected. See [OrderReturnFlowItemsContract.View.checkReturnableLine].
         */
        fun forceReturnableLineToCheckedState()

        /**
         * Toggle return item line check.
         */
        fun toggleReturnableLineCheck(): Unit?

        /**
         * Request focus on return item line.
         */
        fun requestFocusOnReturnableItem(): Boolean

        /**
         * @return Return item validation state and data.
         * Validate return item line.
         */
        fun validateItemSelected(): Pair<OrderReturnFlowItemsContract.Error?, SelectedReturnableRowModel?>
    }

    /**
     * Holds the state of one line in its OrderReturnableItemModel, so a recycled row can be
     * restored from the model.
     */
    interface Presenter : CleanBasePresenter {
        /**
         * Assigned by attachView; it must be attached before setup pushes state to the view.
         */
        var view: View

        /**
         * @property returnableItem Return item.
         * @property reasons List of returnable reasons.
         * @property onQuantityChanged Return line quantity changed listener.
         * @property onErrorSolved Return line errors handler.
         */
        fun setup(
                returnableItem: OrderReturnableItemModel,
                reasons: OrderReturnReasonModel,
                onQuantityChanged: (Int) -> Unit,
                onErrorSolved: () -> Unit
        )

        /**
         * @property isChecked Return item check state.
         * Enable return item selection.
         */
        fun onReturnableLineCheckChanged(isChecked: Boolean)

        /**
         * @property newQuantity Newly selected return item quantity.
         * Save selected quantity.
         */
        fun onQuantitySelected(newQuantity: Int)

        /**
         * Force return item selection state on click.
         */
        fun onReturnableLineContainerClicked(): Unit?

        /**
         * @property position Selected first reason position.
         * Check the appearance of the selected reason.
         */
        fun onFirstReasonSelected(position: Int)

        /**
         * @property position Selected second reason position.
         * Check the appearance of the selected reason.
         */
        fun onSecondReasonSelected(position: Int)

        /**
         * @property message User entered message.
         * Reset message error.
         */
        fun onReasonCommented(message: String)

        /**
         * @property isFocused Reason textfield hasFocus.
         * Update return reason with errors.
         */
        fun onReasonCommentsFocusChanged(isFocused: Boolean)

        /**
         * Forwarded from the screen-level restoreReturnableLineChecksAppearance so each line can
         * reset its own check styling.
         */
        fun restoreReturnableLineCheckAppearance()

        /**
         * Result for one line: the first value is NOTHING when the line is valid, otherwise the
         * reason the line was rejected. The screen gathers these into its list of selected rows.
         */
        fun validateItemSelected(): Pair<OrderReturnFlowItemsContract.Error?, SelectedReturnableRowModel?>

        override fun attachView(view: CleanBaseView) {
            // The unchecked cast fails with ClassCastException if the view belongs to another
            // contract.
            this.view = view as OrderReturnFlowRefundableItemContract.View
        }
    }
}
