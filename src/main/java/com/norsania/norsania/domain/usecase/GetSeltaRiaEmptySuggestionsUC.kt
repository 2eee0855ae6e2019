/*
 * Fetches the empty-state SuggestionHeader for a showcasePk from the suggestions repository and
 * hands back the repository's Single without changes.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository

import io.reactivex.Single

import javax.inject.Inject

class GetSeltaRiaEmptySuggestionsUC @Inject constructor(private val repository: SeltaRiaSuggestionsRepository) {

    fun execute(showcasePk: Int): Single<SuggestionHeader> {
        return repository.getEmptySuggestions(showcasePk)
    }

}
