package com.norsania.norsania.marketplace.model.search

/** A section title row of the marketplace search list. */
class SearchTitleListItem(val title: String) : SearchListItem {
    override fun getType(): Int = 1
}
