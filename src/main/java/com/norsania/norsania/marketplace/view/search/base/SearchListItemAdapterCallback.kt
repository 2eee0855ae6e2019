/*
 * Click contract for search rows: either a typed item or raw id/title/url/type fields.
 */
package com.norsania.norsania.marketplace.view.search.base

interface SearchListItemAdapterCallback<ITEM_TYPE> {
    fun onSearchItemClick(item: ITEM_TYPE)
    fun onSearchItemClick(id: String?, title: String?, url: String?, type: Int)
}
