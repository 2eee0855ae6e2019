/*
 * Turns screens into numeric banner ids, fetches those banners from the data source on the
 * injected dispatcher and maps them to domain banners. Each lookup builds its key in getFeatureKey
 * from the device type and the screen, then goes through fetchBanners. fetchBanners maps every
 * returned item and drops any whose mapped id is 0. Single lookups keep only the first remaining
 * banner, or report NotFoundError when none remains.
 */
package com.norsania.data.repositories

import api.SearchApi
import result.Result2 as Result
import result.ResultFactory
import app.errors.ApiError
import parsing.toLongOrDefault
import resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.BannerMapper
import app.data.BannerDataSource
import app.membership2.Screen

class BannerRepositoryImpl(
    private val apiDatasource: BannerDataSource,
    private val frameworkDatasource: ResourceProvider,
    private val mapper: BannerMapper,
    private val dispatcher: CoroutineDispatcher,
) : SearchApi {

    override fun buildQuery(feature: Screen) = mapper.buildQuery(getFeatureKey(feature))

    override suspend fun searchWithFilters(features: List<Screen>) = withContext(dispatcher) {
        // Unlike search, this parses with String.toLong, so a non-numeric key throws
        // NumberFormatException instead of being skipped.
        fetchBanners(features.map(::getFeatureKey).map(String::toLong))
    }

    // A key that yields 0 has no banner to fetch.
    override suspend fun search(feature: Screen) =
        getFeatureKey(feature).toLongOrDefault(0L).takeIf { it != 0L }?.let { id ->
            fetchBannerById(id)
        } ?: ResultFactory.failure(ApiError.NotFoundError)

    suspend fun fetchBannerById(id: Long) = withContext(dispatcher) {
        // A success with an empty list, for example when every item mapped to id 0, becomes
        // NotFoundError. A failure is returned unchanged.
        when (val result = fetchBanners(listOf(id))) {
            is Result.Success -> result.data.firstOrNull()
                ?.let(ResultFactory::success)
                ?: ResultFactory.failure(ApiError.NotFoundError)

            is Result.Failure -> result
        }
    }

    fun getFeatureKey(feature: Screen) =
        mapper.getFeatureKey(
            config = frameworkDatasource.deviceType(),
            feature = feature,
        )

    suspend fun fetchBanners(ids: List<Long>) = withContext(dispatcher) {
        // Ids go to the source as strings, so [12, 7] is sent as ["12", "7"].
        when (val result = apiDatasource.getBanners(ids.map(Long::toString))) {
            is Result.Success ->
                ResultFactory.success(
                    result.data
                        .map(mapper::map)
                        .filter { it.id != 0L }
                )

            is Result.Failure -> result
        }
    }
}
