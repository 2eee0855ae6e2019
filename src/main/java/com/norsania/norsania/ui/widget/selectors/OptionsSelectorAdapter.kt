/*
 * Shows a list of text options, one TextView per row, and reports the tapped row's position to the
 * callback given at construction.
 */
package com.norsania.norsania.ui.widget.selectors

import android.view.ViewGroup
import android.widget.TextView

import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.recycler.CleanBaseRecyclerAdapter

class OptionsSelectorAdapter(
        private val onItemClicked: (position: Int) -> Unit
) : CleanBaseRecyclerAdapter<CharSequence>() {

    /**
     * The row layout's root must be a TextView, because it is cast directly and used as the
     * holder's container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OptionHolder(inflate(parent, R.layout.view_options_spinner_item) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A new listener is set on each bind and replaces the old one, so a recycled row reports
        // the position it was last bound to.
        holder.itemView.setOnClickListener { onItemClicked(position) }
    }

    inner class OptionHolder(
            override val containerView: TextView
    ) : CleanBaseRecyclerAdapter<CharSequence>.Holder(containerView) {

        override fun populate(item: CharSequence) {
            containerView.text = item
        }

    }
}
