/*
 * Returns the country code String from the returns repository in one synchronous call, with no Rx
 * wrapper.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.repositories.ReturnsRepositoryContract

import javax.inject.Inject

class GetCountryCodeUseCase @Inject constructor(
    private val repository: ReturnsRepositoryContract
) {
    fun execute(): String {
        return repository.getCountryCode()
    }
}
