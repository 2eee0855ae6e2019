/*
 * Accepts a query only if it is non-null, not blank and at least minLength characters long after
 * trimming.
 */
package com.norsania.norsania.marketplace.view.search

class SearchQueryValidator(private val minLength: Int) {
    fun validate(query: String?): Boolean {
        return query?.let {
            query.isNotBlank() && query.trim().count() >= minLength
        } ?: false
    }
}
