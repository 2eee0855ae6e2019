/*
 * Reads a Boolean flag from the Firebase repository contract and returns the repository's Single
 * unchanged.
 */
package com.norsania.domain.checkout

import com.norsania.domain.repositories.FirebaseRepositoryContract
import io.reactivex.Single
import javax.inject.Inject

class Is3dsEnabledUseCase  @Inject constructor(
    private val repository: FirebaseRepositoryContract
) {

    fun execute(): Single<Boolean> = repository.is3dsEnabled()

}
