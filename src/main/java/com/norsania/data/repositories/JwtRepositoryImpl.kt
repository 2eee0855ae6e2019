/*
 * Answers ping by fetching a JWT from the data source on the injected dispatcher and returning the
 * source's result as is.
 */
package com.norsania.data.repositories

import api.PingApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.data.JwtDataSource as JwtApiDataSource

class JwtRepositoryImpl(
    private val jwtApiDataSource: JwtApiDataSource,
    private val dispatcher: CoroutineDispatcher,
) : PingApi {

    override suspend fun ping() =
        withContext(dispatcher) {
            jwtApiDataSource.getJwt()
        }
}
