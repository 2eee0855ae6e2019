/*
 * Retrofit declaration that posts a transaction record, sending uuid and action as query
 * parameters with no body; the Completable carries no response data.
 */
package com.norsania.data.datasources.api.services

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Query

interface TransactionsApiService {

    @POST(TRANSACTIONS_ENDPOINT)
    fun saveTransaction(@Query("uuid") uuid: String,
                        @Query("action") action: String): Completable

    companion object {
        private const val TRANSACTIONS_ENDPOINT = "/transactions"
    }
}
