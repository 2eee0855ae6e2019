/*
 * Supplies VtexClockApi's server time by passing the given timestamp unchanged to
 * TorrotiaFeaturesApi.getServerTime inside executeForData from ApiResponseRepository.
 */
package app.repository

import app.net.ApiResponseRepository
import app.vtex.api.VtexClockApi
import torrotia.TorrotiaFeaturesApi

class TorrotiaFeaturesRepository(private val torrotiaFeaturesApi: TorrotiaFeaturesApi) :
    ApiResponseRepository(), VtexClockApi {
    override suspend fun getServerTime(timestamp: Long) = executeForData {
        torrotiaFeaturesApi.getServerTime(timestamp)
    }
}
