/*
 * Wraps the network-backed account info in a use case, emitting the user data and its address list
 * together as one PersonalInfo.
 */
package com.norsania.norsania.domain.myaccount.personal.usecase

import com.norsania.norsania.domain.myaccount.personal.model.PersonalInfo
import com.norsania.norsania.domain.myaccount.personal.repository.MyAccountRepository
import javax.inject.Inject
import rx.Single

class GetPersonalInfoUC @Inject constructor(private val repository: MyAccountRepository) {

    fun execute(): Single<PersonalInfo> =
            repository.getMyAccountInfo()
}
