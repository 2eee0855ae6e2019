/*
 * Shows the refund flow's item rows, built from views made in code: a checkbox with the line's
 * description, size and price, then minus, quantity and plus controls. The adapter keeps no
 * quantities of its own. Taps report the product id and the wanted quantity through
 * onQuantityChanged, and the caller submits a new list, which DIFF matches by product id. A shared
 * error flag, set by requestSelection, colours unchecked rows red until a row is checked.
 */
package itemsadapter

import Bg.UIOrderRefundFlowErrorState
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsania.br.R
import com.norsania.norsania.ui.orders.uimodels.OrderReturnableItemModel

/**
 * The refund flow's item rows: each refundable line with a check and the quantity to return
 * (1 up to the line's returnable quantity once checked). Changes go to [onQuantityChanged]; a row
 * checked while the rows show the "select an item" error reports [onErrorSolved].
 */
class ItemsAdapter(
    private val onQuantityChanged: (Long, Int) -> Unit,
    private val onErrorSolved: () -> Unit
) : ListAdapter<OrderReturnableItemModel, ItemsAdapter.ItemViewHolder>(DIFF) {

    /**
     * Shared by all rows; each change rebinds the whole range so that every row's colour follows
     * it.
     */
    private var showsSelectionError = false

    /**
     * Hands over the checked rows, or the "select at least one item" error (and marks the rows)
     * when none is checked.
     */
    fun requestSelection(callback: (Pair<UIOrderRefundFlowErrorState?, List<OrderReturnableItemModel>>) -> Unit) {
        // A row counts only if it is checked and has a quantity above zero, so a checked row with
        // quantity 0 is left out.
        val selected = currentList.filter { it.isChecked == true && it.quantity > 0 }
        showsSelectionError = selected.isEmpty()
        // Rebind every row so that the red labels of unchecked rows appear or clear at once.
        notifyItemRangeChanged(0, itemCount)
        val error = if (selected.isEmpty()) UIOrderRefundFlowErrorState(R.string.return_error_selectitems) else null
        callback(error to selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ItemViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        private val check = CheckBox(row.context)
        private val less = Button(row.context).apply { text = "-" }
        private val quantity = TextView(row.context).apply { gravity = Gravity.CENTER }
        private val more = Button(row.context).apply { text = "+" }

        init {
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.addView(check, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            listOf(less, quantity, more).forEach { row.addView(it) }
        }

        fun bind(item: OrderReturnableItemModel) {
            val line = item.returnableLine
            val checked = item.isChecked == true
            // Drop the old listener before setting isChecked, or restoring the bound value on a
            // recycled row would report a change.
            check.setOnCheckedChangeListener(null)
            check.text = listOf(line.description, line.size, line.formattedPrice).filter { it.isNotEmpty() }.joinToString(" · ")
            check.isChecked = checked
            check.setTextColor(if (showsSelectionError && !checked) Color.RED else Color.BLACK)
            quantity.text = item.quantity.toString()
            // Minus stops at 1 and plus at the returnable quantity; e.g. 3 of 3 enables only
            // minus, and both are off while the row is unchecked.
            less.isEnabled = checked && item.quantity > 1
            more.isEnabled = checked && item.quantity < line.returnableQuantity
            check.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && showsSelectionError) {
                    showsSelectionError = false
                    notifyItemRangeChanged(0, itemCount)
                    onErrorSolved()
                }
                // Checking asks for quantity 1 and unchecking for 0, which requestSelection then
                // treats as not selected.
                onQuantityChanged(line.productId, if (isChecked) 1 else 0)
            }
            // Uses the quantity captured at bind time, so the value is only right once the new
            // list has been rebound.
            less.setOnClickListener { onQuantityChanged(line.productId, item.quantity - 1) }
            more.setOnClickListener { onQuantityChanged(line.productId, item.quantity + 1) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OrderReturnableItemModel>() {
            override fun areItemsTheSame(oldItem: OrderReturnableItemModel, newItem: OrderReturnableItemModel) =
                oldItem.returnableLine.productId == newItem.returnableLine.productId

            override fun areContentsTheSame(oldItem: OrderReturnableItemModel, newItem: OrderReturnableItemModel) =
                oldItem == newItem
        }
    }
}
