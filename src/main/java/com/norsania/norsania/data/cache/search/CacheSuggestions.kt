package com.norsania.norsania.data.cache.search

/**
 * Process-wide holder for the shared search items cache.
 */
internal object CacheSuggestions {
    /**
     * Stays null until assigned, so callers must handle its absence.
     */
    var cacheSeltaRiaSearchItemsDataSource: CacheSeltaRiaSearchItemsDataSource? = null
}
