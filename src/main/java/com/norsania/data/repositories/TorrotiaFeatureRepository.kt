package com.norsania.data.repositories

import api.ContractApi
import api.TokenApi
import result.Result2
import result.cancellation
import app.vtex.api.VtexClockApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import domain.OrdersFeatureStore as BrandsplaceLocalDataSource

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
        localDataSource.getOrdersFeature()?.let { enabled ->
            val cached = Result2.Success(enabled)
            if (cached != null) {
                return@withContext cached
            }
        }
        // Each bind stops at the first failure, so saveEnabled runs only after both calls succeed. A
        // missing feature is saved and returned as false.
        cancellation {
            val member = execute(memberRepository.getContractStatus())
            val feature = apiDataSource.getServerTime(member.id).bind()
            val enabled = feature?.feature?.enabled ?: false
            localDataSource.setOrdersFeature(enabled)
            enabled
        }
    }
}
