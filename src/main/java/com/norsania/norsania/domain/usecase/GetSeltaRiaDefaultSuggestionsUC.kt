/*
 * Fetches the default SuggestionHeader for a showcasePk from the suggestions repository and
 * returns the repository's Single as is, with no extra logic.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository

import io.reactivex.Single

import javax.inject.Inject

class GetSeltaRiaDefaultSuggestionsUC @Inject constructor(private val repository: SeltaRiaSuggestionsRepository) {

        fun execute(showcasePk: Int): Single<SuggestionHeader> {
            return repository.getDefaultSuggestions(showcasePk)
        }

}
