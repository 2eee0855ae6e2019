/*
 * Fetches the menu from SearchApi and maps it into suggestion headers through MenuMapper, as an
 * RxJava 2 Single.
 */
package com.norsania.norsania.data.net.search

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.ws.retrofit.api.SearchApi

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NetworkSeltaRiaSuggestionsDataSource @Inject constructor(
    private val searchApi: SearchApi,
    private val menuMapper: MenuMapper
) {
    /**
     * subscribeOn runs the request and the mapping on Schedulers.io. With no observeOn, results
     * arrive on that thread too.
     */
    fun loadSuggestions(): Single<List<SuggestionHeader>> = searchApi.getMenu()
        .map { menuMapper.map(it) }
        .subscribeOn(Schedulers.io())
}
