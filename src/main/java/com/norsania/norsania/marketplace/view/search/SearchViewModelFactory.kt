/*
 * A ViewModelProvider.Factory that receives the search use cases, mapper, validator, config and
 * tracker through injection and passes them to a new SearchSeltaRiaViewModel on each create call.
 * Each view model is new, but all of them share the same injected instances, so any state held
 * inside those dependencies is shared by every view model one factory makes.
 */
package com.norsania.norsania.marketplace.view.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsania.norsania.domain.usecase.ClearQuery
import com.norsania.norsania.domain.usecase.GetSeltaRiaDefaultSuggestionsUC
import com.norsania.norsania.domain.usecase.GetSeltaRiaEmptySuggestionsUC
import com.norsania.norsania.domain.usecase.GetSeltaRiaSuggestionsUC
import com.norsania.norsania.domain.usecase.GetSearchQuerySuggestion
import com.norsania.norsania.marketplace.view.search.campaign.SearchSeltaRiaViewModel
import com.norsania.norsania.marketplace.view.search.campaign.SearchMapper
import javax.inject.Inject

class SearchViewModelFactory @Inject constructor(
    private val defaultSuggestionsSeltaRiaUC: GetSeltaRiaDefaultSuggestionsUC,
    private val getSeltaRiaEmptySuggestionsUC: GetSeltaRiaEmptySuggestionsUC,
    private val clearQuery: ClearQuery,
    private val seltaRiaSuggestionsUC: GetSeltaRiaSuggestionsUC,
    private val keywordUseCase: GetSearchQuerySuggestion,
    private val flashMapper: SearchMapper,
    private val queryValidator: SearchQueryValidator,
    private val searchConfig: SearchConfig,
    private val tracker: SearchTracker
) : ViewModelProvider.Factory {
    /**
     * Always builds a SearchSeltaRiaViewModel whatever class is requested; the unchecked cast
     * fails only when the caller uses the result as a different type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are positional, so they must follow the parameter order of the
        // SearchSeltaRiaViewModel constructor. A new dependency has to be added both to this
        // factory's constructor and to this call.
        return SearchSeltaRiaViewModel(
            defaultSuggestionsSeltaRiaUC,
            getSeltaRiaEmptySuggestionsUC,
            clearQuery,
            seltaRiaSuggestionsUC,
            keywordUseCase,
            flashMapper,
            queryValidator,
            searchConfig,
            tracker
        ) as T
    }
}
