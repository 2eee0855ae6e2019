/*
 * Records a user action by passing the action string unchanged to the transactions API data source
 * and returning its result.
 */
package com.norsania.data.repositories

import com.norsania.data.datasources.api.contracts.TransactionsApiDataSourceContract
import com.norsania.domain.repositories.TransactionsRepositoryContract

import javax.inject.Inject

class TransactionsRepository @Inject constructor(
    private val transactionsApiDataSource: TransactionsApiDataSourceContract
) : TransactionsRepositoryContract {

    override fun saveTransaction(action: String) = transactionsApiDataSource.saveTransaction(action)
}
