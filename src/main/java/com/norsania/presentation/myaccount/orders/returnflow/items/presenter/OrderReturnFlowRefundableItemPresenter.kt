/*
 * Drives one refundable line of an order return form. It keeps the line's model and the reason
 * options, pushes their state into the view and answers the view's callbacks. The view must be
 * assigned before setup, and setup must run before any callback, because it fills the lateinit
 * fields and replays saved state from the model through the same handlers the user triggers. Each
 * user action updates both the view and the model's flags, positions and comments, so a later
 * setup with the same model rebuilds the form. Quantity changes are reported as signed deltas, and
 * selection events are tracked through SaveTransactionUseCase with errors ignored.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.presenter

import com.norsania.domain.myaccount.orders.models.SelectedReasonModel
import com.norsania.domain.myaccount.orders.models.SelectedReasonsModel
import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.usecases.SaveTransactionUseCase
import com.norsania.presentation.extensions.rxSubscribeIgnoringErrors
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract.Error
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowRefundableItemContract
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import com.norsania.presentation.providers.SchedulersProvider

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class OrderReturnFlowRefundableItemPresenter @Inject constructor(
    private val saveTransactionUseCase: SaveTransactionUseCase,
    private val schedulersProvider: SchedulersProvider
) : OrderReturnFlowRefundableItemContract.Presenter {

    private lateinit var returnableItem: OrderReturnableItemModel
    private lateinit var reasons: OrderReturnReasonModel
    /**
     * Receives signed deltas, not totals: plus the quantity on check, minus it on uncheck, and the
     * difference when a new quantity is picked.
     */
    private lateinit var onQuantityChanged: (Int) -> Unit
    private lateinit var onErrorSolved: () -> Unit

    override lateinit var view: OrderReturnFlowRefundableItemContract.View

    /**
     * Hold the resolved options rather than positions; they stay null until a position that exists
     * in the list is selected, and validation and mapping read only these.
     */
    private var firstReason: OrderReturnReasonModel? = null
    private var secondReason: OrderReturnReasonModel? = null

    override fun setup(
        returnableItem: OrderReturnableItemModel,
        reasons: OrderReturnReasonModel,
        onQuantityChanged: (Int) -> Unit,
        onErrorSolved: () -> Unit
    ) {
        this.returnableItem = returnableItem
        this.reasons = reasons
        this.onQuantityChanged = onQuantityChanged
        this.onErrorSolved = onErrorSolved

        // onReady calls into view at once, so view has to be assigned before setup is called.
        onReady()
    }

    private fun onReady() {
        initQuantitySelector()
        // Titles go to the dropdown in option order, so positions reported back index straight
        // into reasons.optionList.options.
        view.populateFirstReason(reasons.optionList.placeholderCopyId, reasons.optionList.options.map { it.titleCopyId })
        view.populateReturnableLineData(returnableItem.returnableLine)
        updateReturnableItemData()
    }

    private fun updateReturnableItemData() {
        when {
            // mustForceCheck takes priority over a stored isChecked of true, and isChecked is
            // reached only when the check is not forced.
            returnableItem.mustForceCheck ->
                view.forceReturnableLineToCheckedState()
            returnableItem.isChecked == true ->
                view.toggleReturnableLineCheck()
        }

        // A null flag means the state was never recorded, so the view is left as it is.
        returnableItem.isQuantitySelectorVisible
            ?.let { if (it) view.showQuantitySelector() else view.hideQuantitySelector() }

        returnableItem.isReasonsContainerVisible
            ?.let { if (it) view.showReasonsContainer() else view.hideReasonsContainer() }

        // Order matters: onFirstReasonSelected rebuilds the second dropdown and resets
        // secondReason, so the second reason is restored after it. Comments come last because the
        // reason handlers can clear them.
        returnableItem.firstReasonPosition
            ?.let {
                view.selectFirstReasonOption(it)
                onFirstReasonSelected(it)
            }

        returnableItem.isSecondReasonVisible
            ?.let { if (it) view.showSecondReason() else view.hideSecondReason() }

        returnableItem.secondReasonPosition
            ?.let {
                view.selectSecondReasonOption(it)
                onSecondReasonSelected(it)
            }

        returnableItem.isReasonCommentsVisible
            ?.let { if (it) view.showReasonComments() else view.hideReasonComments() }

        // Replayed through onReasonCommented so that a saved non-blank comment also clears the
        // error styling.
        returnableItem.comments
            ?.let {
                view.setReasonCommentsText(it)
                onReasonCommented(it)
            }
    }

    private fun initQuantitySelector() {
        val returnableQuantity = returnableItem.returnableLine.returnableQuantity
        view.initQuantitySelector(returnableItem.quantity, returnableQuantity)
    }

    override fun onReturnableLineContainerClicked() =
        view.toggleReturnableLineCheck()

    override fun onReturnableLineCheckChanged(isChecked: Boolean) {
        trackUserInRefundableItem("SELECT_ORDER_LINE")
        returnableItem.isChecked = isChecked
        if (isChecked) {
            // With a limit of 1, a line returning a single unit keeps the selector hidden, while a
            // returnable quantity of 3 shows it.
            if (returnableItem.returnableLine.returnableQuantity > MIN_ITEMS_TO_SHOW_QUANTITY_SELECTOR) {
                view.showQuantitySelector()
                returnableItem.isQuantitySelectorVisible = true
            }
            view.showReasonsContainer()
            returnableItem.isReasonsContainerVisible = true
            // With quantity 2, checking sends +2 and unchecking sends -2, so the caller's running
            // total rises and falls by the same amount.
            onQuantityChanged(returnableItem.quantity)
            onErrorSolved()
            view.updateCheckboxAppearance(isValid = true)
            view.updateFirstReasonAppearance(isValid = true)
            view.updateSecondReasonAppearance(isValid = true)
            view.updateReasonCommentsAppearance(isValid = true)
            view.requestFocusOnReturnableItem()
            // True only when comments were already shown, for example after a restored second
            // reason, so focus and keyboard move to that field.
            if (view.isReasonCommentsVisible()) {
                view.requestFocusOnReasonComments()
                view.displayKeyboardOnReasonComments()
            }
        } else {
            view.hideQuantitySelector()
            returnableItem.isQuantitySelectorVisible = false
            view.hideReasonsContainer()
            returnableItem.isReasonsContainerVisible = false
            // Reason positions and comments stay on the model, so re-checking the line shows the
            // earlier choices again.
            onQuantityChanged(-returnableItem.quantity)
        }
    }

    override fun onQuantitySelected(newQuantity: Int) {
        // The delta is taken before the stored quantity is overwritten: going from 2 to 5 sends
        // +3.
        onQuantityChanged(newQuantity - returnableItem.quantity)
        view.requestFocusOnReturnableItem()
        returnableItem.quantity = newQuantity
    }

    override fun onFirstReasonSelected(position: Int) {
        trackUserInRefundableItem("SELECT_FIRST_REASON_DROPDOWN")

        // Compared against the stored position before it is overwritten below, so replaying the
        // saved position leaves the saved second reason in place.
        if (returnableItem.firstReasonPosition != position) {
            returnableItem.secondReasonPosition = null
        }
        // getOrNull turns an out-of-range position into null; then no position is stored, no error
        // is cleared and the second-reason controls are hidden below.
        firstReason = reasons.optionList.options.getOrNull(position)
        firstReason?.let {
            view.updateFirstReasonAppearance(isValid = true)
            returnableItem.firstReasonPosition = position
            onErrorSolved()
        }

        // Only a first reason with its own non-empty option list leads to a second dropdown.
        // Otherwise the second reason and the comments are hidden and the stored comments are
        // dropped.
        firstReason?.optionList?.options?.takeIf { it.isNotEmpty() }
            ?.let {
                view.populateSecondReason(firstReason?.optionList?.placeholderCopyId.orEmpty(), it.map { option -> option.titleCopyId })
                view.showSecondReason()
                returnableItem.isSecondReasonVisible = true
                view.requestFocusOnReturnableItem()
            }
            ?: run {
                view.requestFocusOnReturnableItem()
                view.hideSecondReason()
                returnableItem.isSecondReasonVisible = false
                view.hideReasonComments()
                returnableItem.isReasonCommentsVisible = false
                returnableItem.comments = null
            }
        // Any change of first reason drops the second reason, because its position referred to the
        // previous first reason's option list. The stored secondReasonPosition is cleared above
        // when the position differs from the stored one, so replaying the same position keeps it.
        secondReason = null
    }

    override fun onSecondReasonSelected(position: Int) {
        trackUserInRefundableItem("SELECT_SECOND_REASON_DROPDOWN")

        // Looked up in the current first reason's sub-list, so it is null while no first reason is
        // selected or when the position is out of range.
        secondReason = firstReason?.optionList?.options?.getOrNull(position)
        secondReason
            ?.let {
                view.updateSecondReasonAppearance(isValid = true)
                returnableItem.secondReasonPosition = position
                onErrorSolved()
                view.showReasonComments()
                returnableItem.isReasonCommentsVisible = true
                // The hint changes only when the option supplies one; otherwise the hint already
                // shown stays.
                secondReason?.extraInfoPlaceholderCopyId
                    ?.let { extraInfoPlaceholderCopyId ->
                        view.setReasonCommentsHint(extraInfoPlaceholderCopyId)
                    }
                view.requestFocusOnReasonComments()
                view.displayKeyboardOnReasonComments()
            }
            ?: run {
                view.hideReasonComments()
                returnableItem.isReasonCommentsVisible = false
                returnableItem.comments = null
            }
    }

    override fun onReasonCommented(message: String) {
        returnableItem.comments = message
        // A blank message is still stored but leaves the error styling as it is, matching the
        // NO_REASON_COMMENTS check in validateItemSelected.
        if (!message.isNullOrBlank()) {
            view.updateReasonCommentsAppearance(isValid = true)
            onErrorSolved()
        }
    }

    /**
     * Checks run in order: line checked, first reason, second reason when the first has
     * sub-options, then comments when a second reason is set. Only the first failing field is
     * marked invalid, and its error comes with a null row; if all pass, the error is null and the
     * row is built.
     */
    override fun validateItemSelected(): Pair<Error?, SelectedReturnableRowModel?> {
        if (!view.isReturnableLineChecked()) {
            view.updateCheckboxAppearance(isValid = false)
            return Error.NO_ITEMS_SELECTED to null
        }
        if (firstReason == null) {
            view.updateFirstReasonAppearance(isValid = false)
            return Error.NO_REASON_SELECTED to null
        }
        view.updateFirstReasonAppearance(isValid = true)
        // A first reason whose option list is empty passes with no second reason, e.g. a reason
        // that has no sub-options.
        if (firstReason?.optionList?.options?.isNotEmpty() == true && secondReason == null) {
            view.updateSecondReasonAppearance(isValid = false)
            return Error.NO_REASON_SELECTED to null
        }
        view.updateSecondReasonAppearance(isValid = true)
        // A selected second reason always requires a non-blank comment.
        if (secondReason != null && returnableItem.comments.isNullOrBlank()) {
            view.updateReasonCommentsAppearance(isValid = false)
            return Error.NO_REASON_COMMENTS to null
        }
        view.updateReasonCommentsAppearance(isValid = true)
        return null to mapReturnableItemToSelectedOrderReturnableLine()
    }

    override fun restoreReturnableLineCheckAppearance() =
        view.restoreReturnableLineCheckNormalAppearance()

    override fun onReasonCommentsFocusChanged(isFocused: Boolean) {
        if (!isFocused) {
            // Tracked on every focus loss, whether or not any text was entered.
            trackUserInRefundableItem("EXPLANATION_REASON_FILLED")
        }

    }

    /**
     * The returned Disposable is not kept by any caller here, so each event is sent once and then
     * not followed.
     */
    private fun trackUserInRefundableItem(action: String): Disposable = saveTransactionUseCase
            .execute(action)
            .rxSubscribeIgnoringErrors(schedulersProvider.scheduler)

    /**
     * Called only after validation has passed, so firstReason is non-null there and the fallbacks
     * are not reached on that path. The comment is trimmed and stays null when none was entered.
     */
    private fun mapReturnableItemToSelectedOrderReturnableLine() =
        SelectedReturnableRowModel(
            returnableLine = returnableItem.returnableLine,
            quantity = returnableItem.quantity,
            reasons = SelectedReasonsModel(
                firstReason = SelectedReasonModel(
                    reasonId = firstReason?.id ?: 0,
                    reasonCopy = firstReason?.titleCopyId.orEmpty()
                ),
                secondReason = secondReason?.let { SelectedReasonModel(
                    reasonId = it.id,
                    reasonCopy = it.titleCopyId
                ) },
                comment = returnableItem.comments?.trim()
            )
        )

    companion object {

        // The check uses "greater than", so a line needs at least two returnable units before the
        // selector is shown.
        private const val MIN_ITEMS_TO_SHOW_QUANTITY_SELECTOR = 1
    }
}
