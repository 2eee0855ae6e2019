/*
 * Drives the item-selection step of an order return: setup stores the inputs and immediately
 * pushes them to the view, which reports quantity changes and error resets back through two
 * callbacks. A running count of selected units keeps the return button's label current. On a
 * return click, the view validates its own rows and hands back an error plus the selected rows.
 * The presenter then either reports an error or passes the items and their total amount onward.
 */
package com.norsania.presentation.myaccount.orders.returnflow.items.presenter

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel

import javax.inject.Inject

class OrderReturnFlowItemsPresenter @Inject constructor() : OrderReturnFlowItemsContract.Presenter {

    override lateinit var view: OrderReturnFlowItemsContract.View

    private lateinit var steps: List<String>
    private var position: Int = 0
    private lateinit var returnableItems: List<OrderReturnableItemModel>
    private lateinit var reasons: OrderReturnReasonModel
    private var minReturnPrice: Float = 0F

    /**
     * Changes only through onQuantityChanged deltas; setup does not reset it.
     */
    private var selectedQuantity: Int = 0

    /**
     * The view must already be attached, because onReady calls it straight away.
     */
    override fun setup(steps: List<String>, position: Int, returnableItems: List<OrderReturnableItemModel>, reasons: OrderReturnReasonModel, minReturnPrice: Float) {
        this.steps = steps
        this.position = position
        this.returnableItems = returnableItems
        this.reasons = reasons
        this.minReturnPrice = minReturnPrice
        onReady()
    }

    private fun onReady() {
        view.initStepper(steps, position)
        manageReturnableLinesDisplay()
    }

    private fun manageReturnableLinesDisplay() {
        view.initList(reasons, ::onQuantityChanged, ::refreshErrorState)
        view.displayReturnableLines(returnableItems)

        // With exactly one refundable line it is pre-checked; e.g. three lines where only index 2
        // is refundable leads to checkReturnableLine(2).
        if (returnableItems.count { it.returnableLine.refundable } == 1) {
            val selectedIndex = returnableItems.indexOfFirst { it.returnableLine.refundable }
            view.checkReturnableLine(selectedIndex)
        }
    }

    private fun onQuantityChanged(quantityVariation: Int) {
        // Example: +2 then -1 gives 1, so the one-item label is shown; zero or a negative total
        // shows the no-items label.
        selectedQuantity += quantityVariation
        when {
            selectedQuantity <= 0 -> view.setReturnButtonNoItemsLabel()
            selectedQuantity == 1 -> view.setReturnButtonOneItemLabel()
            else -> view.setReturnButtonSeveralItemsLabel(selectedQuantity)
        }
    }

    override fun onReturnButtonClicked() {
        view.validateItemsSelected { (error, items) ->
            val amountToBeReturned = calculateAmountToBeReturned(items)
            // Checks run in order: the view's error first, then an empty selection, then the
            // minimum amount, so only the first failure is reported.
            when {
                error != OrderReturnFlowItemsContract.Error.NOTHING -> view.notifyError(error)
                items.isEmpty() -> view.notifyError(OrderReturnFlowItemsContract.Error.NO_ITEMS_SELECTED)
                // The amount must exceed minReturnPrice; e.g. min 10 with one item at price 5 and
                // quantity 2 gives exactly 10 and fails, unless some row has a second reason.
                amountToBeReturned <= minReturnPrice && !involuntaryReasonsSelected(items) -> view.notifyError(OrderReturnFlowItemsContract.Error.MINIMUM_AMOUNT_NOT_REACHED)
                else -> {
                    refreshErrorState()
                    view.notifyItemsSelected(items, amountToBeReturned)
                }
            }
        }
    }

    override fun onErrorSolved() {
        refreshErrorState()
    }

    private fun refreshErrorState() {
        view.dismissError()
        // The check appearance is restored only when more than one line is refundable.
        if (returnableItems.count { it.returnableLine.refundable } > 1) {
            view.restoreReturnableLineChecksAppearance()
        }
    }

    private fun involuntaryReasonsSelected(itemsSelected: List<SelectedReturnableRowModel>): Boolean = itemsSelected.any { it.reasons.secondReason != null }

    private fun calculateAmountToBeReturned(itemsSelected: List<SelectedReturnableRowModel>): Float {
        // Each price is multiplied by the quantity at the same index and summed; e.g. prices 4 and
        // 2.5 with quantities 2 and 1 give 10.5, and an empty list gives 0.
        return itemsSelected.map { it.returnableLine.price }.mapIndexed { index, price ->
            (price * itemsSelected.map { it.quantity }[index].toFloat())
        }.fold(0F) { acc, fl ->
            acc + fl
        }
    }
}
