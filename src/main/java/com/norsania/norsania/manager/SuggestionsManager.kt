/*
 * Fetches address suggestions for a typed query, scoped to the current domain's country. It uses
 * the SuggestionsApi injected in init, runs on the io scheduler, and applies HTTP error parsing
 * and data validation before emitting the list.
 */
package com.norsania.norsania.manager

import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.model.domain.DomainData
import com.norsania.norsania.model.myaccount.SuggestAddress
import com.norsania.norsania.ws.retrofit.NetworkUtils
import com.norsania.norsania.ws.retrofit.api.SuggestionsApi

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers

/**
 * Class representing business logic for suggestions.
 *
 * Get suggestions for an associated address input.
 */
class SuggestionsManager constructor(appComponent: AppComponent) {
    @Inject
    lateinit var mSuggestionsApi: SuggestionsApi

    init {
        appComponent.inject(this)
    }

    fun getSuggestions(query: String): Observable<List<SuggestAddress>> {
        // The country code is read on each call, so a domain change applies to the next query. No
        // results are cached between calls.
        val countryCode = DomainData.Instance.getCountry().code
        return mSuggestionsApi.getSuggestions(query, countryCode)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData<List<SuggestAddress>>())
    }
}
