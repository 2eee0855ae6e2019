/*
 * Forwards a member id, page string and agreed value to the repository, returning its Completable
 * with no extra logic.
 */
package com.norsania.domain.cardsmigration.usecases

import com.norsania.domain.repositories.CardsMigrationRepositoryContract
import io.reactivex.Completable
import javax.inject.Inject

class CreateAgreementsConsent @Inject constructor(
    private val repository: CardsMigrationRepositoryContract
){

    fun execute(
        member: Long,
        page: String,
        agreed: Int
    ): Completable
            = repository.createAgreementsConsent(member, page, agreed)

}
