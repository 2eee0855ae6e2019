/*
 * Exposes the locally stored premium flag as a use case by delegating straight to
 * MyAccountRepository.
 */
package com.norsania.norsania.domain.myaccount.personal.usecase

import com.norsania.norsania.domain.myaccount.personal.repository.MyAccountRepository
import javax.inject.Inject
import rx.Single

class GetIsPremiumUC @Inject constructor(private val repository: MyAccountRepository) {

    fun execute(): Single<Boolean> = repository.isPremium()
}
