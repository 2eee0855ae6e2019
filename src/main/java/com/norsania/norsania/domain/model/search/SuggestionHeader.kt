/*
 * Search suggestion group with an id and name that holds its SuggestionItem entries.
 */
package com.norsania.norsania.domain.model.search

data class SuggestionHeader(
    val id: Int,
    val name: String,
    val items: List<SuggestionItem>
)
