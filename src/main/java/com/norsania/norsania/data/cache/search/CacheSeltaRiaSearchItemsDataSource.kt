/*
 * Keeps suggestion headers in an in-memory map keyed by showcase id and hands them out as RxJava
 * Singles, optionally filtered by a text query. A second map remembers the last query per
 * showcase: query records it when subscribed, defaultSuggestions and clearQuery drop it, and
 * getQueryKeyword reads it back. Headers must be stored with save first; otherwise loading fails
 * with SuggestionsDataException.
 */
package com.norsania.norsania.data.cache.search

import com.norsania.norsania.data.cache.MapCache
import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.repository.SuggestionsDataException

import io.reactivex.Single

class CacheSeltaRiaSearchItemsDataSource(
    private val memory: MapCache<Int, SuggestionHeader>,
    private val itemsFilter: ItemsFilter
) {
    private val queries = mutableMapOf<Int, String>()

    fun getQueryKeyword(showcasePk: Int): Single<String> {
        // Gives an empty string when no query is recorded for the showcase.
        return Single.fromCallable { queries[showcasePk].orEmpty() }
    }

    private fun loadSuggestions(showcasePk: Int): Single<SuggestionHeader> {
        return memory[showcasePk]?.let { Single.just(it) }
            ?: Single.error(SuggestionsDataException())
    }

    fun defaultSuggestions(showcasePk: Int): Single<SuggestionHeader> {
        return Single.defer {
            queries.remove(showcasePk)

            loadSuggestions(showcasePk)
        }
    }

    fun emptySuggestions(showcasePk: Int): Single<SuggestionHeader> {
        return Single.defer { loadSuggestions(showcasePk) }
    }

    fun query(showcasePk: Int, query: String): Single<SuggestionHeader> {
        // Deferring reads the cache and records the query at subscription time, not when query is
        // called; e.g. items "Apple" and "pear" with query "AP" keep only "Apple".
        return Single.defer {
            loadSuggestions(showcasePk)
                .doOnSubscribe { queries[showcasePk] = query }
                .map { header ->
                    header.copy(items = itemsFilter.filterItemsByQuery(header, query))
                }
        }
    }

    fun clearQuery(showcasePk: Int) {
        queries.remove(showcasePk)
    }

    fun save(headers: List<SuggestionHeader>) {
        headers.forEach {
            memory[it.id] = it
        }
    }

    fun save(showcasePk: Int, headers: List<SuggestionHeader>) {
        // Only the header whose id equals showcasePk is stored; if none matches, nothing changes.
        headers.find { it.id == showcasePk }?.also {
            memory[showcasePk] = it
        }
    }
}
