/*
 * Search event type; its only case carries a query string.
 */
package com.norsania.norsania.marketplace.view.search.base

import com.norsania.norsania.ui.base.arch.Event

sealed class SearchEvent : Event() {

    data class SavedQuery(val query: String) : SearchEvent()

}
