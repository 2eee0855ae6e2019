/*
 * Bundles a search term with the chosen filters and all filters.
 */
package app.filter

data class FilterResults(
    val term: String,
    val selectedFilters: List<SelectedFilter>,
    val filters: List<BaseFilter>,
)
