/*
 * Base RecyclerView adapter holding the items, highlight words and query that SearchActivity sets
 * before a refresh. It also acts as the click callback, passing both click forms on to its own
 * callback.
 */
package com.norsania.norsania.marketplace.view.search.base

import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.marketplace.model.search.SearchListItem

abstract class SearchAdapter<ITEM_TYPE>(
    var searchListItems: List<SearchListItem>,
    callback: SearchListItemAdapterCallback<in ITEM_TYPE>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SearchListItemAdapterCallback<ITEM_TYPE> {
    var highlightedWords: List<String> = ArrayList()
    var query = ""
    /**
     * Nullable and mutable, so the callback can be cleared; clicks are then dropped.
     */
    var callback: SearchListItemAdapterCallback<in ITEM_TYPE>? = callback
    override fun onSearchItemClick(id: String?, title: String?, url: String?, type: Int) {
        if(callback != null)
        callback!!.onSearchItemClick(id, title, url, type)
    }

    override fun onSearchItemClick(item: ITEM_TYPE) {
        if (callback != null) callback!!.onSearchItemClick(item)
    }

}
