package com.norsania.data.repositories

import api.AddressApi
import arrow.core.Either
import arrow.core.right
import favorites.FavoritesApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.FavoriteBrandMapper
import model.FavoriteBrand
import preferences.ListApi
import java.time.LocalDateTime

class FavoritesRepository(
    private val apiDataSource: FavoritesApi,
    private val localDataSource: ListApi,
    private val mapper: FavoriteBrandMapper,
    private val dispatcher: CoroutineDispatcher
) : AddressApi {
    /**
     * The favorite is stored locally only after the server accepts it, and the returned value is
     * mapped from that stored entity.
     */
    override suspend fun addAddress(address: String) = withContext(dispatcher) {
        val request = mapper.toRequest(address)
        when (val result = apiDataSource.addFavorite(request)) {
            is Either.Right -> {
                val entity = mapper.toEntity(result.value)
                localDataSource.saveFavorite(entity)
                Either.Right(mapper.toFavorite(entity))
            }
            is Either.Left -> result
        }
    }

    override suspend fun getAddresses() = withContext(dispatcher) {
        val favorites = localDataSource.getFavorites().map(mapper::toFavorite)
        favorites.right()
    }

    /**
     * If the server removal fails, the local entry is kept and the Left is returned unchanged.
     */
    override suspend fun removeAddress(addressId: String) = withContext(dispatcher) {
        when (val result = apiDataSource.removeFavorite(addressId)) {
            is Either.Right -> {
                localDataSource.deleteFavorite(addressId)
                Either.Right(Unit)
            }
            is Either.Left -> result
        }
    }

    /**
     * The whole stored list is refetched as soon as any single favorite has passed its expiry
     * time.
     */
    override suspend fun getDefaultAddress() = withContext(dispatcher) {
        val currentFavorites = localDataSource.getFavorites().map(mapper::toFavorite)
        // Stored favorites are kept until the earliest one has expired
        val hasFreshData = currentFavorites.isNotEmpty()
                && !isExpired(findEarliestTime(currentFavorites))

        if (hasFreshData) return@withContext Unit.right()

        // The list is cleared before the fetch, so a failed fetch leaves the local list empty and
        // returns the Left.
        localDataSource.clear()

        when (val result = apiDataSource.getFavorites()) {
            is Either.Right -> {
                localDataSource.replaceAll(result.value.map(mapper::toEntity))
                Either.Right(Unit)
            }
            is Either.Left -> result
        }
    }

    /**
     * Returns null only for an empty list, and isExpired treats null as expired.
     */
    private fun findEarliestTime(favorites: List<FavoriteBrand>): LocalDateTime? {
        return favorites.minByOrNull { it.expiresAt }?.expiresAt
    }

    private fun isExpired(time: LocalDateTime?): Boolean {
        if (time == null) {
            return true
        }
        // An expiry equal to the current time does not yet count as expired.
        val now = LocalDateTime.now()
        return now.isAfter(time)
    }


}
