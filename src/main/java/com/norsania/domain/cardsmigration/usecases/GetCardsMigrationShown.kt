/*
 * Fetches the cards migration flags for one member by delegating straight to the repository; the
 * returned Single emits one CardsMigrationShown or an error.
 */
package com.norsania.domain.cardsmigration.usecases

import com.norsania.domain.cardsmigration.models.CardsMigrationShown
import com.norsania.domain.repositories.CardsMigrationRepositoryContract
import io.reactivex.Single
import javax.inject.Inject

class GetCardsMigrationShown @Inject constructor(
    private val repository: CardsMigrationRepositoryContract
){

    fun execute(
        member: Long
    ): Single<CardsMigrationShown>
            = repository.getCardsMigrationShownData(member)

}
