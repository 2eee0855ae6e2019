/*
 * Returns the repository's query keyword for the given showcasePk as a Single, adding no logic of
 * its own.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository

import io.reactivex.Single

import javax.inject.Inject

class GetSearchQuerySuggestion @Inject constructor(private val repository: SeltaRiaSuggestionsRepository) {

    fun execute(showcasePk: Int): Single<String> {
        return repository.getQueryKeyword(showcasePk)
    }

}
