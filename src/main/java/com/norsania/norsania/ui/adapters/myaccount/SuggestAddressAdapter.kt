/*
 * Abstract RecyclerView adapter that shows address suggestions, each as an icon with one or two
 * lines of text, and passes a tapped suggestion to the subclass through onClickAddress. Replacing
 * mItems rebinds the whole list. Each view holder registers itself as its row's click listener and
 * looks up the tapped item by its adapter position in mItems.
 */
package com.norsania.norsania.ui.adapters.myaccount

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.model.myaccount.SuggestAddress
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.inflate
import com.norsania.norsania.utils.view.extensions.visible
import android.widget.ImageView
import android.widget.TextView

abstract class SuggestAddressAdapter : RecyclerView.Adapter<SuggestAddressAdapter.SuggestionViewHolder>() {

    var mItems: List<SuggestAddress> = ArrayList()
        set(value) {
            field = value
            // Every assignment redraws all rows, since no diff is computed between the old list
            // and the new one.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) = holder.bind(mItems[position])

    override fun getItemCount() = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {

        val view = parent.inflate(R.layout.suggestion_address_item, false)
        return SuggestionViewHolder(view)
    }

    abstract fun onClickAddress(address: SuggestAddress)

    inner class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(address: SuggestAddress) = with(itemView) {
            val icon_suggestion_item = findViewById<ImageView>(R.id.icon_suggestion_item)
            val first_line_suggestion = findViewById<TextView>(R.id.first_line_suggestion)
            val second_line_suggestion = findViewById<TextView>(R.id.second_line_suggestion)

            // Suggestions the user typed show a search icon and hide the second line; other
            // suggestions show a location icon and both lines.
            if (address.isUserInput) {

                icon_suggestion_item.setImageResource(R.drawable.ic_search)
                first_line_suggestion.text = address.line1
                second_line_suggestion.gone()

            } else {

                icon_suggestion_item.setImageResource(R.drawable.ic_location)
                first_line_suggestion.text = address.line1
                second_line_suggestion.text = address.line2

                // This is needed because holders are recycled: a row that was last bound to user
                // input would otherwise keep its second line hidden.
                second_line_suggestion.visible()
            }
        }

        override fun onClick(view: View) {
            // adapterPosition can be NO_POSITION (-1) while the item is being removed; that click
            // is ignored.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onClickAddress(mItems[position])
        }
    }
}
