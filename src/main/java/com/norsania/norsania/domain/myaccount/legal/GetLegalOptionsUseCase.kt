/*
 * Use case that returns the legal options Single straight from LegalRepository, adding no
 * transformation or scheduling.
 */
package com.norsania.norsania.domain.myaccount.legal

import com.norsania.norsania.data.legal.LegalOption
import javax.inject.Inject
import rx.Single

class GetLegalOptionsUseCase @Inject constructor(private val repository: LegalRepository) {
    fun execute(): Single<List<LegalOption>> = repository.getLegalOptions()
}
