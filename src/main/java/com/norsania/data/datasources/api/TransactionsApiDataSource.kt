/*
 * Records a user action with the SelfCare API and tags it with the uuid currently held in app
 * memory.
 */
package com.norsania.data.datasources.api

import com.norsania.data.datasources.api.client.ApiClient
import com.norsania.data.datasources.api.contracts.TransactionsApiDataSourceContract
import com.norsania.data.datasources.api.services.TransactionsApiService
import com.norsania.data.datasources.memory.contracts.AppMemoryDataSourceContract
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named

class TransactionsApiDataSource @Inject constructor(
    @Named("SelfCare") apiClient: ApiClient,
    private val appMemoryDataSource: AppMemoryDataSourceContract
) : TransactionsApiDataSourceContract {

    private val service: TransactionsApiService = apiClient.retrofit.create(TransactionsApiService::class.java)

    /**
     * The uuid is read when this method is called, so a later change to it does not affect a
     * Completable that was already built.
     */
    override fun saveTransaction(action: String): Completable =
        service.saveTransaction(appMemoryDataSource.uuid, action)
}
