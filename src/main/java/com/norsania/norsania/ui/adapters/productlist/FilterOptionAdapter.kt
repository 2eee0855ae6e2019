/*
 * Abstract adapter that lists filter options as rows with a checkbox; tapping a row toggles that
 * option in the selectedOptions list. The caller supplies that list and it is changed in place.
 * After each toggle, the same list is passed to the subclass through onFilterUpdated before the
 * row is redrawn. restoreFilters empties the list and redraws every row.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R

abstract class FilterOptionAdapter(private val filterOptions: List<String>, private val selectedOptions: MutableList<String>) : RecyclerView.Adapter<FilterOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_product_list_filter_option, parent, false)

        val holder = FilterOptionViewHolder(view)

        holder.setOnClickListener(listener = { _ ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onSelectFilterOption(position)
        })
        return holder
    }

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {

        val filterOption = filterOptions[position]
        // Selection is matched by string value, so duplicate option names share one checked state.
        val selected = selectedOptions.contains(filterOption)

        holder.bind(filterOption, selected)
    }

    private fun onSelectFilterOption(position: Int) {

        val filterOption = filterOptions[position]

        if (selectedOptions.contains(filterOption)) {
            selectedOptions.remove(filterOption)
        } else {
            selectedOptions.add(filterOption)
        }

        onFilterUpdated(selectedOptions)

        // Only the toggled row is rebound, so its checkbox shows the new state.
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return filterOptions.size
    }

    fun restoreFilters() {
        selectedOptions.clear()
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = 0

    protected abstract fun onFilterUpdated(selectedOptions: MutableList<String>)
}
