/*
 * Serves product search results and search terms from the search data source, converting its
 * Either results into Result2 and mapping successful values through the two mappers. Before each
 * search, getReport derives a boolean from a session mode value, a minimum version string and the
 * member's contract status, and passes it to the search call. The search path runs on the injected
 * dispatcher.
 */
package com.norsania.data.repositories

import api.ContractApi
import api.ReportApi
import api.SessionApi
import arrow.core.Either
import app.datasource.SearchfyDataSource as SearchApiDataSource
import result.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import searchmapper.SearchTermMapper
import searchmapper.SearchfyProductMapper
import app.search.model.SearchResults
import app.search.model.SearchTerm

class SearchProductRepository(
    private val memberRepository: ContractApi,
    private val envVarRepository: SessionApi,
    private val datasource: SearchApiDataSource,
    private val searchTermMapper: SearchTermMapper,
    private val searchfyProductMapper: SearchfyProductMapper,
    private val dispatcher: CoroutineDispatcher
) : ReportApi {

    private suspend fun isUpdateRequired(latestVersion: String): Boolean =
        withContext(dispatcher) {
            // A failed or empty checkSession yields 0, which falls to the else branch, so the
            // result is false.
            val checkEnvironmentVar =
                envVarRepository.checkSession().getOrNull() ?: 0
            // Versions are compared part by part as numbers; only the leading digits of each part
            // count, and a missing part counts as 0.
            val minVersion = envVarRepository.endSession().getOrNull() ?: "0"
            val currentVersion = latestVersion
            // A failed contract lookup counts as not Torrotia, which makes mode 2 always false.
            val isTorroTia = memberRepository.getContractStatus()
                .getOrNull()?.hasTorrotiaNative() ?: false
            // 1 compares versions only, 2 additionally requires a Torrotia member
            when (checkEnvironmentVar) {
                1 -> compareVersions(currentVersion, minVersion) >= 0
                2 -> isTorroTia && compareVersions(currentVersion, minVersion) >= 0
                else -> false
            }
        }

    /**
     * Returns the sign of the first differing part, e.g. "1.10" vs "1.9" gives [1,10] vs [1,9] and
     * a positive result, while "1.2" vs "1.2.0" gives 0 because the missing part counts as 0.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.takeWhile(Char::isDigit).toLongOrNull() ?: 0L }
        val y = b.split(".").map { it.takeWhile(Char::isDigit).toLongOrNull() ?: 0L }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0L }.compareTo(y.getOrElse(i) { 0L })
            if (c != 0) return c
        }
        return 0
    }

    override suspend fun getReport(
        latestVersion: String,
        searchTerm: String,
        page: Int,
        limit: Int
    ): Result2<SearchResults> =
        withContext(dispatcher) {
            // Worked out on every call, so each search queries the session and contract anew
            // before the data source is hit.
            val isRequiredUpdate = isUpdateRequired(latestVersion)
            when (val result = datasource.search(
                searchTerm,
                page,
                limit,
                isRequiredUpdate
            )
            ) {
                is Either.Right -> Result2.Success(searchfyProductMapper.map(result.value))
                is Either.Left -> Result2.Failure(result.value)
            }
        }

    override suspend fun exportReport(): Result2<List<SearchTerm>> {
        // Only the data source call is moved to the dispatcher; mapping runs in the caller's
        // context.
        return when (val result = withContext(dispatcher) { datasource.getSearchTerms() }) {
            is Either.Right -> Result2.Success(
                searchTermMapper.map(
                    result.value
                )
            )
            is Either.Left -> Result2.Failure(result.value)
        }
    }
}
