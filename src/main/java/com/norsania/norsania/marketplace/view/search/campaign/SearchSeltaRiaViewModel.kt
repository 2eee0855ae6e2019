/*
 * Drives a search screen scoped to one pk, and each path ends in render, post or navigate. The
 * load call picks between a saved query and default suggestions, while typing feeds a debounced
 * subject. The pk must be set through setItemsPk first, since load, debounced typing and query
 * close run only when it is non-null. Each new keystroke disposes the last suggestion request, so
 * a stale response cannot overwrite newer results. SuggestionsDataException errors show the empty
 * state, and other errors show the error state.
 */
package com.norsania.norsania.marketplace.view.search.campaign

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.repository.SuggestionsDataException
import com.norsania.norsania.domain.usecase.ClearQuery
import com.norsania.norsania.domain.usecase.GetSeltaRiaDefaultSuggestionsUC
import com.norsania.norsania.domain.usecase.GetSeltaRiaEmptySuggestionsUC
import com.norsania.norsania.domain.usecase.GetSeltaRiaSuggestionsUC
import com.norsania.norsania.domain.usecase.GetSearchQuerySuggestion
import com.norsania.norsania.marketplace.view.search.SearchConfig
import com.norsania.norsania.marketplace.view.search.SearchQueryValidator
import com.norsania.norsania.marketplace.view.search.SearchTracker
import com.norsania.norsania.marketplace.view.search.base.SearchEvent
import com.norsania.norsania.marketplace.view.search.base.SearchRoute
import com.norsania.norsania.marketplace.view.search.base.SearchState
import com.norsania.norsania.ui.base.arch.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class SearchSeltaRiaViewModel(
    private val defaultSuggestionsUseCase: GetSeltaRiaDefaultSuggestionsUC,
    private val getSeltaRiaEmptySuggestionsUC: GetSeltaRiaEmptySuggestionsUC,
    private val clearQuery: ClearQuery,
    private val suggestionsUseCase: GetSeltaRiaSuggestionsUC,
    private val keywordUseCase: GetSearchQuerySuggestion,
    private val mapper: SearchMapper,
    private val queryValidator: SearchQueryValidator,
    private val searchConfig: SearchConfig,
    private val tracker: SearchTracker
) : BaseViewModel<SearchState, SearchRoute, SearchEvent>() {

    /**
     * Created lazily on the first newSearchText call. Its debounce lets only the last text in each
     * quiet window of searchConfig.time reach onTextDeBounced. Errors from the chain are ignored,
     * and the subscription is tied to the view model's disposables.
     */
    private val textChangedSubject by lazy {
        PublishSubject.create<String>().apply {
            debounce(searchConfig.time, searchConfig.unit, searchConfig.scheduler)
                .subscribe({ onTextDeBounced(it) }, { })
                .addDisposable()
        }
    }

    private var pk: Int? = null
    /**
     * Holds only the latest suggestion request so newSearchText can cancel it. The request is also
     * in the shared disposables.
     */
    private var loadSuggestionDisposable: Disposable? = null

    fun load() {
        pk?.run {
            val disposable = keywordUseCase.execute(this)
                .subscribe({
                    // An empty saved query falls back to default suggestions. A non-empty one is
                    // posted to the view, searched and tracked with true. A failing lookup shows
                    // empty-query suggestions instead.
                    if (it.isEmpty()) {
                        getDefaultSuggestions(this)
                    } else {
                        post(SearchEvent.SavedQuery(it), true)
                        loadSuggestions(this, it)
                        tracker.searchQueryTracker(it, true)
                    }
                }, {
                    getEmptySuggestions(this)
                })
            disposable.addDisposable()
        }
    }

    private fun getDefaultSuggestions(showcasePk: Int) {
        defaultSuggestionsUseCase.execute(showcasePk).subscribe({
            render(mapper.mapDefaultSuggestions(it))
        }, {
            renderSuggestionError(it)
        }).addDisposable()
    }

    private fun getEmptySuggestions(showcasePk: Int) {
        getSeltaRiaEmptySuggestionsUC.execute(showcasePk).subscribe({
            render(mapper.mapDefaultSuggestions(it))
        }, {
            renderSuggestionError(it)
        }).addDisposable()
    }

    private fun renderSuggestionError(it: Throwable) {
        if (it is SuggestionsDataException) {
            render(mapper.empty())
        } else {
            render((mapper.mapError(it)))
        }
    }

    fun setItemsPk(pk: Int?) {
        this.pk = pk
    }

    fun newSearchText(query: String) {
        // An empty query also clears the stored query and reloads defaults, but it is still pushed
        // through the debounce below.
        if (query.isEmpty()) {
            onQueryClose()
        }

        loadSuggestionDisposable?.dispose()
        textChangedSubject.onNext(query)
    }

    private fun onTextDeBounced(it: String) {
        pk?.run {
            // Only queries that pass the validator are searched. Other queries show empty-query
            // suggestions and are tracked with false.
            if (queryValidator.validate(it)) {
                loadSuggestions(this, it)
            } else {
                getEmptySuggestions(this)
                tracker.searchQueryTracker(it, false)
            }
        }
    }

    private fun loadSuggestions(showcasePk: Int, query: String) {
        val disposable = suggestionsUseCase
            .execute(showcasePk, query)
            .flatMap {
                mapWithEmptyFlag(it, showcasePk)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                render(mapper.mapSuggestions(it))
            }, {
                renderSuggestionError(it)
            })
        disposable.addDisposable()

        loadSuggestionDisposable = disposable
    }

    // When the search has no items, fall back to the empty-query suggestions and flag them as such
    private fun mapWithEmptyFlag(it: SuggestionHeader, id: Int): Single<Pair<SuggestionHeader, Boolean>> =
        if (it.items.isEmpty()) {
            getSeltaRiaEmptySuggestionsUC.execute(id).map { header -> header to true }
        } else {
            Single.just(it to false)
        }

    fun onSearchItemClick(id: String?, title: String?, url: String?, type: Int) {
        // Only type 2 with a non-null id navigates, and the last route argument is always false.
        if (type == 2 && id != null) {
            navigate(
                SearchRoute.ItemList(
                    id,
                    title,
                    url,
                    false
                )
            )
        }
    }

    fun onQueryClose() {
        pk?.run {
            // Default suggestions reload whether clearing succeeds or fails.
            clearQuery.execute(this).subscribe({
                getDefaultSuggestions(this)
            }, {
                getDefaultSuggestions(this)
            }).addDisposable()
        }
    }
}
