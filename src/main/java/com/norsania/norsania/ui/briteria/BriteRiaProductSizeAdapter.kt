/*
 * Shows each size as a list row, with its name, availability hint, fading and strike-through taken
 * from the size's precomputed State. ListAdapter diffs the rows, and only available sizes forward
 * taps to the callback.
 */
package com.norsania.norsania.ui.briteria

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R

class BriteRiaProductSizeAdapter(private val onSizeSelected: (SizeVM) -> Unit) : ListAdapter<SizeVM, BriteRiaProductSizeAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SizeVM>() {
            // Items match on full equality but contents on name alone, so any field change counts
            // as a new item rather than an update.
            override fun areItemsTheSame(oldItem: SizeVM, newItem: SizeVM): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: SizeVM, newItem: SizeVM): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fast_buy_cell_product_size, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onSizeSelected)
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal fun bind(item: SizeVM, onSizeSelected: (SizeVM) -> Unit) {

            itemView.findViewById<TextView>(R.id.productNameView).apply {
                text = item.name
                contentDescription = item.contentDescription

                alpha = item.state.alpha
                // Rows are recycled, so the flags are combined with the current paint flags: OR
                // sets strike-through, and AND with the inverted mask clears it.
                paintFlags = when (item.state.flagsType) {
                    FlagsType.OR -> paintFlags.or(item.state.flags)
                    FlagsType.AND -> paintFlags.and(item.state.flags)
                }
            }
            itemView.findViewById<TextView>(R.id.productAvailabilityView).apply {
                text = item.availabilityText
                alpha = item.state.alpha
                setTextColor(item.state.textColor)
            }

            // The listener is cleared for unavailable sizes so that a recycled row does not keep a
            // previous item's tap handler.
            if (item.isAvailable) {
                itemView.setOnClickListener { onSizeSelected(item) }
            } else {
                itemView.setOnClickListener(null)
            }
        }

    }

}
