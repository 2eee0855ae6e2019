package app.repository

import app.net.ApiResponseRepository
import app.remote.api.TorrotiaApi
import app.torrotia.service.TorrotiaService as BrandsplaceService

/**
 * Every call goes through executeForData from ApiResponseRepository. The page given to
 * getTorrotiaOrderGroup is passed through without any range check here.
 */
class TorrotiaRepository(
    private val torrotiaApi: TorrotiaApi
) : ApiResponseRepository(), BrandsplaceService {
    override suspend fun getTorrotiaOrderDetail(orderId: String) = executeForData {
        torrotiaApi.getTorrotiaOrderDetail(orderId)
    }
    override suspend fun getTorrotiaOrders() = executeForData {
        torrotiaApi.getTorrotiaOrders()
    }
    override suspend fun getTorrotiaOrderGroup(orderId: String, page: Int) = executeForData {
        torrotiaApi.getTorrotiaOrderGroup(orderId, page)
    }
}
