/*
 * Adapter for the campaign search list that turns each SearchListItem into one of two row kinds by
 * its type: type 1 becomes a title header, and any other type becomes a text result row. Result
 * rows are bound with the adapter's current query and highlighted words. The item list, query and
 * highlighted words come from the SearchAdapter base.
 */
package com.norsania.norsania.marketplace.view.search.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.model.search.SearchListItem
import com.norsania.norsania.marketplace.model.search.SearchTextResult
import com.norsania.norsania.marketplace.model.search.SearchTitleListItem
import com.norsania.norsania.marketplace.view.search.base.SearchAdapter
import com.norsania.norsania.marketplace.view.search.base.SearchHeaderViewHolder
import com.norsania.norsania.marketplace.view.search.base.SearchListItemAdapterCallback
import com.norsania.norsania.marketplace.view.search.base.SearchResultTextViewHolder
import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItem

class SearchCampaignAdapter(
        searchListItems: List<SearchListItem>,
        callback: SearchListItemAdapterCallback<ShowcaseItem>
) : SearchAdapter<ShowcaseItem>(searchListItems, callback) {

    override fun getItemViewType(position: Int): Int {
        // Each item's own type becomes the view type, so onCreateViewHolder only has to compare it
        // with 1.
        return searchListItems[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // view type 1 is a section title row
        return if (viewType == 1) {
            val view = inflater.inflate(R.layout.cell_marketplace_search_suggestion_title, parent, false)
            SearchHeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.cell_marketplace_search_result, parent, false)
            SearchResultTextViewHolder(view, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = searchListItems[position]
        // The casts rely on types lining up: a type-1 item must be a SearchTitleListItem and any
        // other must be a SearchTextResult, or binding throws ClassCastException.
        when (holder) {
            is SearchHeaderViewHolder -> holder.bind(item as SearchTitleListItem)
            else -> (holder as SearchResultTextViewHolder).bind(item as SearchTextResult, query, highlightedWords)
        }
    }

    override fun getItemCount(): Int {
        return searchListItems.size
    }
}
