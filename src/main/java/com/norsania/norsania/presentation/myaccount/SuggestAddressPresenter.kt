/*
 * Turns each query change into an address suggestion request and keeps at most one subscription
 * alive. Every call first unsubscribes the previous one. As a result, only suggestions for the
 * latest query of three or more characters reach the view, 500 ms later.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.norsania.manager.SuggestionsManager
import com.norsania.norsania.presentation.BasePresenter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Subscription

class SuggestAddressPresenter @Inject constructor() : BasePresenter<SuggestAddressView>(""){

    private var mSearchSubscriber: Subscription? = null
    @Inject
    lateinit var mSuggestionsManager: SuggestionsManager
    private val MIN_QUERY_LENGTH = 3
    private val SEARCH_DELAY = 500L

    fun onQueryChanged(query: String) {
        mSearchSubscriber?.takeUnless { it.isUnsubscribed }?.unsubscribe()

        if (query.isBlank()) {
            view.hideEraseSuggestion()
        } else if (query.length < MIN_QUERY_LENGTH) {
            view.showItems(emptyList())
            view.showEraseSuggestion()
        } else {
            view.showEraseSuggestion()
            // The results are delayed. Because the next query change cancels this subscription,
            // fast typing shows only the last query's suggestions.
            val obs = mSuggestionsManager.getSuggestions(query).delay(SEARCH_DELAY, TimeUnit.MILLISECONDS)
            mSearchSubscriber = executeWithoutProgressDialog(obs) {
                view.showItems(it)
            }
        }
    }
}
