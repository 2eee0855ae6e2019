/*
 * Lists help categories as account-style rows, each with an arrow, an optional icon and the title,
 * and reports taps to the click callback. updateList replaces the whole content and redraws every
 * row.
 */
package com.norsania.norsania.ui.myaccount.help

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.compound.ItemAccountLayout
import com.norsania.norsania.utils.view.extensions.inflate

class NewHelpAdapter(private val click: (HelpCategory) -> Unit)
    : RecyclerView.Adapter<NewHelpAdapter.Holder>() {

    private val items = mutableListOf<HelpCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.cell_my_account_item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position], click)
    }

    /**
     * Copies the entries into its own list, so later changes to the caller's list don't show until
     * the next update.
     */
    fun updateList(list: List<HelpCategory>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: HelpCategory, click: (HelpCategory) -> Unit) {
            with(itemView.findViewById<ItemAccountLayout>(R.id.itemaccount_my_account)) {
                showArrow(true)
                // NoIcon hides the icon slot and a drawable shows it with its resource, so a
                // recycled row never keeps a previous icon.
                when (val icon = item.icon) {
                    Icon.NoIcon -> showIcon(false)
                    is Icon.Drawable -> {
                        showIcon(true)
                        setIcon(icon.id)
                    }
                }
                setText(item.title)

                setOnClickListener {
                    click(item)
                }
            }
        }
    }
}
