package emptysearch

/** What an empty product list or search says instead of its items. */
data class EmptySearchState(val text: String)
