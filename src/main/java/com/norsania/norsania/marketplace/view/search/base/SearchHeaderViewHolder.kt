/*
 * Row holder for section titles. ButterKnife binds the view in init, and bind copies the item's
 * title into it.
 */
package com.norsania.norsania.marketplace.view.search.base

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.model.search.SearchTitleListItem

class SearchHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textview_search)
    lateinit var textViewTitle: TextView

    init {
        // Must run before bind, since textViewTitle is lateinit.
        ButterKnife.bind(this, itemView)
    }

    fun bind(searchTextResult: SearchTitleListItem) {
        val title = searchTextResult.title
        textViewTitle.text = title
    }
}
