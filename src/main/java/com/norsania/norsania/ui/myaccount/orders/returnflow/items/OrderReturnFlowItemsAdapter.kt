/*
 * Binds returnable order lines to a RecyclerView and picks a refundable or non-refundable row for
 * each line from its refundable flag. Refundable holders are kept in a list as they are created,
 * and that list is cleared when a new list of items arrives. Validation walks that list and asks
 * each holder's view for an error and a selected row, then reports the result through the callback
 * passed in. The reasons and both callbacks are handed to every refundable row when it is bound.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.items

import android.view.ViewGroup
import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract.Error
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract.Error.NO_ITEMS_SELECTED
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import com.norsania.norsania.ui.widget.recycler.CleanBaseRecyclerAdapter
import java.io.Serializable

class OrderReturnFlowItemsAdapter(
    private val reasons: OrderReturnReasonModel,
    private val onQuantityChanged: (Int) -> Unit,
    private val onErrorSolved: () -> Unit
) : CleanBaseRecyclerAdapter<OrderReturnableItemModel>(), Serializable {

    /**
     * The ordinal of each constant is the view type, and onCreateViewHolder turns it back into the
     * constant with values()[type].
     */
    private enum class Type { REFUNDABLE, NON_REFUNDABLE }

    /**
     * Only holders in this list are validated or have their check appearance restored;
     * non-refundable holders are never added.
     */
    private val refundableHolders = ArrayList<OrderReturnFlowRefundableHolder>()

    override fun updateList(items: List<OrderReturnableItemModel>) {
        super.updateList(items)
        refundableHolders.clear()
    }

    /**
     * Refundable lines get view type 0 and all other lines get view type 1.
     */
    override fun getItemViewType(position: Int) =
        if ((getItem(position) as OrderReturnableItemModel).returnableLine.refundable)
            Type.REFUNDABLE.ordinal else Type.NON_REFUNDABLE.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        when (Type.values()[type]) {
            OrderReturnFlowItemsAdapter.Type.REFUNDABLE -> {
                OrderReturnFlowRefundableHolder(OrderReturnFlowRefundableView(parent.context)).also {
                    refundableHolders.add(it)
                }
            }
            OrderReturnFlowItemsAdapter.Type.NON_REFUNDABLE -> {
                OrderReturnFlowNonRefundableHolder(OrderReturnFlowNonRefundableView(parent.context))
            }
        }

    inner class OrderReturnFlowRefundableHolder(
        override val containerView: OrderReturnFlowRefundableView
    ) : CleanBaseRecyclerAdapter<OrderReturnableItemModel>.Holder(containerView) {

        override fun populate(item: OrderReturnableItemModel) {
            containerView.init(
                item,
                reasons,
                onQuantityChanged,
                onErrorSolved
            )
        }

        /**
         * Passes on the view's result: an error, a selected row, or both, either of which may be
         * null.
         */
        fun validateItemSelected(): Pair<Error?, SelectedReturnableRowModel?> {
            return containerView.validateItemSelected()
        }

        fun restoreReturnableLineCheckAppearance() {
            containerView.restoreReturnableLineCheckAppearance()
        }
    }

    inner class OrderReturnFlowNonRefundableHolder(
        override val containerView: OrderReturnFlowNonRefundableView
    ) : CleanBaseRecyclerAdapter<OrderReturnableItemModel>.Holder(containerView) {

        override fun populate(item: OrderReturnableItemModel) {
            containerView.init(item.returnableLine)
        }
    }

    /**
     * Flags the item so its next bind forces the check, then rebinds only that position so the
     * view applies it.
     */
    fun notifyItemChecked(position: Int) {
        (getItem(position) as OrderReturnableItemModel).mustForceCheck = true
        notifyItemChanged(position)
    }

    /**
     * The callback can fire several times in one call. It fires once for each holder with an error
     * other than NO_ITEMS_SELECTED. It fires with NO_ITEMS_SELECTED when there is no such error and no selection.
     * It fires with NOTHING when there is also a selection.
     */
    fun validateItemsSelected(onItemsValidated: (Pair<Error?, List<SelectedReturnableRowModel?>>) -> (Unit)) {
        val returnableLinesSelected = ArrayList<SelectedReturnableRowModel>()
        val errors = ArrayList<Error?>()
        var error: Error?
        var selectedReturnableLine: SelectedReturnableRowModel?
        refundableHolders.forEach {
            it.validateItemSelected().apply {
                error = this.first
                selectedReturnableLine = this.second
            }

            // NO_ITEMS_SELECTED is only recorded here, because a single unselected row is not a
            // failure while other rows may be selected.
            if (error != null) {
                if (error != OrderReturnFlowItemsContract.Error.NO_ITEMS_SELECTED) {
                    onItemsValidated.invoke(Pair(error, emptyList()))
                    restoreReturnableLineChecksAppearance()
                }
                errors.add(error)
            }
            if (selectedReturnableLine != null) returnableLinesSelected.add(selectedReturnableLine!!)
        }

        // Any error other than "no items selected" counts as a real validation failure
        val hasAtLeastOneError = errors.any { it != NO_ITEMS_SELECTED }

        // Example: holders A with (NO_ITEMS_SELECTED, null), B with (null, row1) and C with (null,
        // row2) give errors [NO_ITEMS_SELECTED] and two rows. No real error is found and the list
        // is not empty, so no NO_ITEMS_SELECTED callback fires.
        if (hasAtLeastOneError)
            restoreReturnableLineChecksAppearance()
        else if (returnableLinesSelected.isEmpty())
            onItemsValidated.invoke(Pair(OrderReturnFlowItemsContract.Error.NO_ITEMS_SELECTED, emptyList()))

        // With the example's two rows this restores every holder's check appearance before success
        // is reported.
        if (returnableLinesSelected.isNotEmpty() && returnableLinesSelected.size > 1) restoreReturnableLineChecksAppearance()
        // Success fires only when at least one row is selected and no error other than
        // NO_ITEMS_SELECTED was recorded. It fires with NOTHING and every selected row, so the
        // example gets [row1, row2].
        if (returnableLinesSelected.isNotEmpty() && !errors.any { it != NO_ITEMS_SELECTED }) onItemsValidated.invoke(
            Pair(OrderReturnFlowItemsContract.Error.NOTHING, returnableLinesSelected)
        )
    }

    fun restoreReturnableLineChecksAppearance() {
        refundableHolders.forEach { it.restoreReturnableLineCheckAppearance() }
    }
}
