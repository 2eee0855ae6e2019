/*
 * Returns the CurrencyModel from the returns repository in one synchronous call, so any exception
 * the repository throws reaches the caller directly instead of through a stream.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.myaccount.orders.models.features.enums.CurrencyModel
import com.norsania.domain.repositories.ReturnsRepositoryContract

import javax.inject.Inject

class GetCurrencyUseCase @Inject constructor(
    private val repository: ReturnsRepositoryContract
) {
    fun execute(): CurrencyModel {
        return repository.getCurrency()
    }
}
