/*
 * Navigation targets from search: one offer's detail, or a list described by id, text and optional
 * url.
 */
package com.norsania.norsania.marketplace.view.search.base

import com.norsania.norsania.marketplace.model.product.Offer
import com.norsania.norsania.ui.base.arch.Route

sealed class SearchRoute : Route() {

    data class ItemDetail(val offer: Offer) : SearchRoute()

    /**
     * addQueryText has no default, so callers must always state it.
     */
    data class ItemList(val id: String?, val text: String?, val url: String? = null, val addQueryText: Boolean) : SearchRoute()

}
