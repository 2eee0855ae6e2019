/*
 * Serves search suggestions for each showcase from a local cache, sorted by trimmed name. When a
 * query misses the cache with SuggestionsDataException, it loads from the network, saves the
 * result and filters that showcase's items by the query.
 */
package com.norsania.norsania.domain.repository

import com.norsania.norsania.data.cache.search.CacheSeltaRiaSearchItemsDataSource
import com.norsania.norsania.data.net.search.NetworkSeltaRiaSuggestionsDataSource
import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.model.search.SuggestionItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SeltaRiaSuggestionsRepository @Inject constructor(
    private val cache: CacheSeltaRiaSearchItemsDataSource,
    private val network: NetworkSeltaRiaSuggestionsDataSource
) {

    /**
     * Stores the full set through the one-argument save, then drops the data, so callers only
     * learn whether it succeeded.
     */
    fun getAllSuggestions(): Completable {
        return network.loadSuggestions()
            .doOnSuccess(cache::save)
            .toCompletable()
    }

    fun getDefaultSuggestions(showcasePk: Int): Single<SuggestionHeader> {
        return cache.defaultSuggestions(showcasePk)
            .map { suggestions ->
                suggestions.copy(items = sortItems(suggestions.items))
            }
    }

    fun getEmptySuggestions(showcasePk: Int): Single<SuggestionHeader> {
        return cache.emptySuggestions(showcasePk)
            .map { suggestions ->
                suggestions.copy(items = sortItems(suggestions.items))
            }
    }

    fun getSuggestions(showcasePk: Int, query: String): Single<SuggestionHeader> {
        // Only SuggestionsDataException triggers the network fallback, and other errors pass
        // through. Fallback results are sorted too, and the whole chain, network call included, is
        // subscribed on the io scheduler.
        return cache.query(showcasePk, query)
            .onErrorResumeNext { throwable ->
                onCacheError(throwable, showcasePk, query)
            }
            .map { suggestions ->
                suggestions.copy(items = sortItems(suggestions.items))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The sort is stable and case-sensitive on the trimmed name, so " Beta" sorts as "Beta", ahead
     * of "alpha".
     */
    private fun sortItems(items: List<SuggestionItem>): List<SuggestionItem> {
        return items.sortedBy {
            it.name.trim()
        }
    }

    private fun onCacheError(
        throwable: Throwable,
        showcasePk: Int,
        query: String,
    ): SingleSource<SuggestionHeader> {
        return if (throwable is SuggestionsDataException) {
            loadSuggestionHeaderFromRemote(showcasePk, query)
        } else {
            Single.error(throwable)
        }
    }

    private fun loadSuggestionHeaderFromRemote(
        showcasePk: Int,
        query: String
    ): Single<SuggestionHeader> {
        // Saves under the requested showcase, then keeps the first header whose id matches. If
        // none matches, first throws and the Single fails.
        return network.loadSuggestions()
            .doOnSuccess { data ->
                cache.save(showcasePk, data)
            }
            .map { headers ->
                headers.first { it.id == showcasePk }.let {
                    filterByQuery(it, query)
                }
            }
    }

    private fun filterByQuery(header: SuggestionHeader, query: String): SuggestionHeader {
        // Case-insensitive substring match: query "ca" keeps "Card" and "Mocha", and an empty
        // query keeps every item.
        return header.copy(items = header.items.filter { it.name.contains(query, ignoreCase = true) })
    }

    fun getQueryKeyword(showcasePk: Int): Single<String> {
        return cache.getQueryKeyword(showcasePk)
    }

    fun clearQuery(showcasePk: Int): Completable {
        // fromAction waits for a subscription before clearing anything.
        return Completable.fromAction {
            cache.clearQuery(showcasePk)
        }
    }
}
