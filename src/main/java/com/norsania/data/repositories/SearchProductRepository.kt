package com.norsania.data.repositories

import api.ContractApi
import api.ReportApi
import api.SessionApi
import arrow.core.Either
import arrow.core.getOrElse
import datasource.SearchApiDataSource
import errors.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.SearchTermMapper
import mapper.SearchfyProductMapper
import app.search.model.SearchResults

class SearchProductRepository(
    private val memberRepository: ContractApi,
    private val envVarRepository: SessionApi,
    private val datasource: SearchApiDataSource,
    private val searchTermMapper: SearchTermMapper,
    private val searchfyProductMapper: SearchfyProductMapper,
    private val dispatcher: CoroutineDispatcher
) : ReportApi {

    /**
     * True only when the environment flag enables it and latestVersion is at least the minimum
     * version.
     */
    private suspend fun isUpdateRequired(latestVersion: String): Boolean =
        withContext(dispatcher) {
            // A failed lookup yields 0, which falls to the else branch, so the flag is treated as
            // off.
            val checkEnvironmentVar =
                envVarRepository.checkSession().getOrElse { 0 }
            // Dots are stripped before parsing, so "1.10.2" becomes 1102; versions with
            // differently sized parts do not compare in order, and a non-numeric part throws
            // NumberFormatException.
            val minVersion = envVarRepository.endSession().getOrElse { "0" }.replace(".", "").toLong()
            val currentVersion = latestVersion.replace(".", "").toLong()
            // A failed contract lookup counts as not Torrotia, which makes mode 2 always false.
            val isTorroTia = memberRepository.getContractStatus()
                .getOrNull()?.hasTorrotiaNative() ?: false
            // 1 compares versions only, 2 additionally requires a Torrotia member
            when (checkEnvironmentVar) {
                1 -> currentVersion >= minVersion
                2 -> isTorroTia && currentVersion >= minVersion
                else -> false
            }
        }

    override suspend fun getReport(
        latestVersion: String,
        searchTerm: String,
        page: Int,
        limit: Int
    ): Either<AppError, SearchResults> =
        withContext(dispatcher) {
            // The flag is computed before the search and sent with it, so every search waits on
            // the session and contract lookups.
            val isRequiredUpdate = isUpdateRequired(latestVersion)
            when (val result = datasource.search(
                searchTerm,
                page,
                limit,
                isRequiredUpdate
            )
            ) {
                is Either.Right -> Either.Right(searchfyProductMapper.map(result.value))
                is Either.Left -> result
            }
        }

    override suspend fun exportReport(): Either<AppError, List<SearchTermRealmData>> {
        // Only the data source call runs on the dispatcher; the mapping runs in the caller's
        // context.
        return when (val result = withContext(dispatcher) { datasource.getSearchTerms() }) {
            is Either.Right -> Either.Right(
                searchTermMapper.map(
                    result.value
                )
            )
            is Either.Left -> result
        }
    }
}
