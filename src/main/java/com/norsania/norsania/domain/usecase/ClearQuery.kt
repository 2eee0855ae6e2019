/*
 * Forwards a showcasePk to the suggestions repository's clearQuery and returns that Completable
 * unchanged.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.domain.repository.SeltaRiaSuggestionsRepository

import io.reactivex.Completable

import javax.inject.Inject

class ClearQuery @Inject constructor(private val repository: SeltaRiaSuggestionsRepository) {

    fun execute(showcasePk: Int): Completable {
        return repository.clearQuery(showcasePk)
    }

}
