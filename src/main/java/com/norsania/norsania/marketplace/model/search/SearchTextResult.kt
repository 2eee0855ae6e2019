/*
 * Search list item for a text result, with optional id and URL, reporting type code 2.
 */
package com.norsania.norsania.marketplace.model.search

class SearchTextResult @JvmOverloads constructor(
        val id: String?,
        val title: String,
        val url: String?,
        val disabled: Boolean = false) : SearchListItem {

    override fun getType(): Int {
        return 2
    }
}
