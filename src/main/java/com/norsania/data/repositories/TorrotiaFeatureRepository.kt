package com.norsania.data.repositories

import api.ContractApi
import api.TokenApi
import arrow.core.raise.either
import arrow.core.right
import app.vtex.api.VtexClockApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import local.BrandsplaceLocalDataSource

class TorrotiaFeatureRepository(
    private val apiDataSource: VtexClockApi,
    private val localDataSource: BrandsplaceLocalDataSource,
    private val memberRepository: ContractApi,
    private val dispatcher: CoroutineDispatcher
) : TokenApi {
    /**
     * Returns the stored flag when one exists. Otherwise it asks the server, and only a successful
     * server read is saved locally.
     */
    override suspend fun refreshToken() = withContext(dispatcher) {
        // A locally stored flag is returned without asking the server
        localDataSource.cachedEnabled()?.let { enabled ->
            val cached = enabled.right()
            if (cached != null) {
                return@withContext cached
            }
        }
        // Each bind stops at the first Left, so saveEnabled runs only after both calls succeed. A
        // missing feature is saved and returned as false.
        either {
            val member = memberRepository.getContractStatus().bind()
            val feature = apiDataSource.getServerTime(member.memberId).bind()
            val enabled = feature?.feature?.enabled ?: false
            localDataSource.saveEnabled(enabled)
            enabled
        }
    }
}
