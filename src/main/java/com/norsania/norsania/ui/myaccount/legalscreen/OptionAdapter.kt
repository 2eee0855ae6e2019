/*
 * Shows a list of OptionVM entries in a RecyclerView, each drawn with the account item layout with
 * an arrow and no icon. A tap passes that entry to the click callback given by the owner, which
 * decides what happens next.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.compound.ItemAccountLayout
import com.norsania.norsania.utils.view.extensions.inflate

class OptionAdapter(val items: List<OptionVM>, private val click: (OptionVM) -> Unit) :
    RecyclerView.Adapter<OptionAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.cell_my_account_item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], click)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The ItemAccountLayout is looked up on every bind and its click listener is replaced each
         * time, so a recycled holder reports the item it was last bound to.
         */
        fun bind(item: OptionVM, click: (OptionVM) -> Unit) = with(itemView) {
            val itemaccount_my_account = findViewById<ItemAccountLayout>(R.id.itemaccount_my_account)
            itemaccount_my_account.showArrow(true)
            itemaccount_my_account.showIcon(false)
            itemaccount_my_account.setText(item.title)

            itemaccount_my_account.setOnClickListener { click.invoke(item) }
        }
    }
}
