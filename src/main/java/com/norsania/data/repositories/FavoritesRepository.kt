/*
 * Keeps favorite addresses in a local list that mirrors the server, with every call run on the
 * injected dispatcher. Adding and removing go to the server first, and the local store changes
 * only when that call succeeds. Reading addresses uses the local store alone. getDefaultAddress
 * reloads the whole local list from the server when it is empty or its earliest timestamp has
 * passed.
 */
package com.norsania.data.repositories

import api.AddressApi
import app.data.FavoritesDataSource as FavoritesApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.FavoriteBrandMapper
import brands.FavoriteBrand
import preferences.ListApi
import result.Result2
import java.time.LocalDateTime

class FavoritesRepository(
    private val apiDataSource: FavoritesApi,
    private val localDataSource: ListApi,
    private val mapper: FavoriteBrandMapper,
    private val dispatcher: CoroutineDispatcher
) : AddressApi {
    override suspend fun addAddress(address: String) = withContext(dispatcher) {
        val request = mapper.toRequest(address)
        // The local entity is built from the server's response, not from the request, and a
        // failure is returned without writing anything locally.
        when (val result = apiDataSource.addFavorite(request)) {
            is Result2.Success -> {
                val entity = mapper.toEntity(result.value)
                localDataSource.updateFavorite(entity)
                Result2.Success(mapper.toFavorite(entity))
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun getAddresses() = withContext(dispatcher) {
        // The server is never asked here, so an empty store gives a Success holding an empty list.
        val favorites = localDataSource.getFavorites().map(mapper::toFavorite)
        Result2.Success(favorites)
    }

    /**
     * If the server removal fails, the local entry is kept and the failure is returned unchanged.
     */
    override suspend fun removeAddress(addressId: String) = withContext(dispatcher) {
        when (val result = apiDataSource.removeFavorite(addressId)) {
            is Result2.Success -> {
                localDataSource.removeFavorite(addressId)
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
        }
    }

    override suspend fun getDefaultAddress() = withContext(dispatcher) {
        val currentFavorites = localDataSource.getFavorites().map(mapper::toFavorite)
        // Stored favorites are kept until the earliest one has expired
        val hasFreshData = currentFavorites.isNotEmpty()
                && !isExpired(findEarliestTime(currentFavorites))

        // Fresh data ends the call with Success(Unit) and no server request.
        if (hasFreshData) return@withContext Result2.Success(Unit)

        // The list is cleared before the fetch, so a failed fetch leaves the local list empty and
        // returns the failure.
        localDataSource.deleteAllFavorites()

        when (val result = apiDataSource.getFavorites()) {
            is Result2.Success -> {
                localDataSource.addFavorites(result.value.map(mapper::toEntity))
                Result2.Success(Unit)
            }
            is Result2.Failure -> result
        }
    }

    private fun findEarliestTime(favorites: List<FavoriteBrand>): LocalDateTime? {
        // Null comes back only for an empty list.
        return favorites.minByOrNull { it.timeStamp }?.timeStamp
    }

    private fun isExpired(time: LocalDateTime?): Boolean {
        if (time == null) {
            return true
        }
        val now = LocalDateTime.now()
        // A timestamp acts as an expiry time: earliest 10:00 and now 10:01 counts as expired, so
        // the list is fetched again.
        return now.isAfter(time)
    }


}
