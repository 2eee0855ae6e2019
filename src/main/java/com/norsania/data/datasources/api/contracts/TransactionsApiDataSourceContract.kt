/*
 * Declares one call that records a transaction for an action name and only signals completion.
 */
package com.norsania.data.datasources.api.contracts

import io.reactivex.Completable

interface TransactionsApiDataSourceContract {
    fun saveTransaction(action: String): Completable
}
