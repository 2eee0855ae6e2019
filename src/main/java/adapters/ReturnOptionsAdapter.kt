/*
 * Rows come from UIOrderReturnModel items submitted to the ListAdapter. DiffCallback matches rows
 * by return id and redraws a row only when the model differs by data class equality. Each row's
 * root view is inflated from layout_order_return_item and is used directly as a TextView. The
 * click lambda given at construction receives the bound item's id.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.ui.orders.detail.uievents.UIOrderReturnModel

/**
 * Lists an order's returns (status text with its date) in ReturnOrderDetailDialog; tapping a row
 * reports that return's id.
 */
class ReturnOptionsAdapter(
    private val onReturnSelected: (Long) -> Unit
) : ListAdapter<UIOrderReturnModel, ReturnOptionsAdapter.ReturnOptionViewHolder>(DiffCallback) {

    /**
     * Holds no view references, so each bind casts itemView to TextView; the layout's root must
     * therefore be a TextView.
     */
    class ReturnOptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnOptionViewHolder =
        ReturnOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_order_return_item, parent, false)
        )

    override fun onBindViewHolder(holder: ReturnOptionViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        // The status text wins; without it the status resource is formatted with the return date.
        (holder.itemView as TextView).text =
            item.statusMessage.statusText ?: context.getString(item.statusMessage.statusRes, item.date)
        /**
         * The listener is set again on every bind, so a recycled row reports the id of the item it
         * now shows, not an earlier one.
         */
        holder.itemView.setOnClickListener { onReturnSelected(item.id) }
    }

    private object DiffCallback : DiffUtil.ItemCallback<UIOrderReturnModel>() {
        /**
         * Matching on id treats a changed status or date as the same return, so the row is updated
         * in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: UIOrderReturnModel, newItem: UIOrderReturnModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: UIOrderReturnModel, newItem: UIOrderReturnModel) = oldItem == newItem
    }
}
