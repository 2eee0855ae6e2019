/*
 * View holder for one filter option row; it binds the option's name and checked state and sends
 * clicks to a single listener.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R

class FilterOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(filterOption: String, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.filter_option_name).text = filterOption
        itemView.findViewById<AppCompatCheckBox>(R.id.filter_option_selected).isChecked = selected
    }

    fun setOnClickListener(listener: (View) -> Unit) {
        itemView.setOnClickListener(listener)
        // The checkbox handles its own clicks, so the listener is attached to it as well; tapping
        // either the row or the checkbox calls the listener.
        itemView.findViewById<AppCompatCheckBox>(R.id.filter_option_selected).setOnClickListener { listener.invoke(it) }
    }
}
