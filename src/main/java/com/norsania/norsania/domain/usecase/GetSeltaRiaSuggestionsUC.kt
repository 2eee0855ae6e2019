/*
 * Fetches the SuggestionHeader for a showcasePk and typed query from the suggestions repository
 * and returns the repository's Single as is.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.domain.model.search.SuggestionHeader
import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository

import io.reactivex.Single

import javax.inject.Inject

class GetSeltaRiaSuggestionsUC @Inject constructor(private val repository: SeltaRiaSuggestionsRepository) {

        fun execute(showcasePk: Int, query: String): Single<SuggestionHeader> {
            return repository.getSuggestions(showcasePk, query)
        }

}
