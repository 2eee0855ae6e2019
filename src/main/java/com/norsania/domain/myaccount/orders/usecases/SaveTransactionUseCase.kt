/*
 * Records a transaction by passing an action string to the transactions repository and returning
 * its Completable, which reports only completion or error.
 */
package com.norsania.domain.myaccount.orders.usecases

import com.norsania.domain.repositories.TransactionsRepositoryContract

import io.reactivex.Completable

import javax.inject.Inject

class SaveTransactionUseCase @Inject constructor(
    private val repository: TransactionsRepositoryContract
) {

    fun execute(action: String): Completable {
        return repository.saveTransaction(action)
    }

}
