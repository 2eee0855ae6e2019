/*
 * Adapts MgmApiDataSource to the ProfileApi contract. Each override switches to the injected
 * dispatcher and calls one data-source fetch. On success it passes the payload, or one field of
 * it, through the matching MgmMapper function and wraps the mapped value in Result.Success.
 * Data-source failures are returned unchanged, so callers see the source's own error. The
 * repository keeps no state between calls, so they can be made in any order.
 */
package com.norsania.data.repositories

import result.Result2 as Result
import app.data.MgmApiDataSource
import app.errors.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import api.ProfileApi
import mappers.MgmMapper
import app.campaign.data.SponsorData
import app.campaign.data.VoucherGodFatherData

internal class MgmRepository(
    private val mgmApiDataSource: MgmApiDataSource,
    private val mgmMapper: MgmMapper,
    private val dispatcher: CoroutineDispatcher
) : ProfileApi {

    /**
     * Each entry of sponsoredList is mapped separately, so an empty list yields a success holding
     * an empty list rather than a failure.
     */
    override suspend fun getAvatar() =
        withContext(dispatcher) {
            when (val result = mgmApiDataSource.getSponsors()) {
                is Result.Success -> {
                    result.data.sponsoredList
                        .map { mgmMapper.mapInvitation(it) }
                        .let { Result.Success(it) }
                }
                is Result.Failure -> result
            }
        }

    override suspend fun getProfile(): Result<SponsorData> =
        withContext(dispatcher) {
            when (val result = mgmApiDataSource.getSponsorList()) {
                is Result.Success -> {
                    // The whole response is given to the mapper, whereas getAvatar and
                    // updateProfile map only one field of theirs.
                    mgmMapper.mapSponsored(result.data)
                        .let { Result.Success(it) }
                }
                is Result.Failure -> result
            }
        }

    override suspend fun updateProfile(): Result<VoucherGodFatherData> =
        withContext(dispatcher) {
            when (val result = mgmApiDataSource.getSponsorDetails()) {
                is Result.Success -> {
                    // Only voucherData is taken from the details response, and any other fields
                    // are dropped before mapping.
                    val data = result.data.voucherData
                    mgmMapper.mapVouchers(data)
                        .let { Result.Success(it) }
                }
                is Result.Failure -> result
            }
        }

    override suspend fun checkNickname(id: String): Result<SponsorData> =
        withContext(dispatcher) {
            // Because data is read with a safe call, both a null body and a body with null
            // sponsoredData lead to ApiError.NotFoundError.
            when (val result = mgmApiDataSource.getSponsor(id)) {
                is Result.Success -> {
                    // A response without sponsor data is reported as not found
                    result.data?.sponsoredData
                        ?.let { Result.Success(mgmMapper.mapSponsor(it)) }
                        ?: Result.Failure(ApiError.NotFoundError)
                }
                is Result.Failure -> result
            }
        }
}
