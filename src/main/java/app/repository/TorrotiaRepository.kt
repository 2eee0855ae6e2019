package app.repository

import app.net.ApiResponseRepository
import torrotia.TorrotiaApi
import service.BrandsplaceService

/**
 * Every call goes through executeForData from ApiResponseRepository. The quantity given to
 * getEstimate is passed through without any range check here.
 */
class TorrotiaRepository(
    private val torrotiaApi: TorrotiaApi
) : ApiResponseRepository(), BrandsplaceService {
    override suspend fun getPlace(placeId: String) = executeForData {
        torrotiaApi.getPlace(placeId)
    }
    override suspend fun getPlaces() = executeForData {
        torrotiaApi.getPlaces()
    }
    override suspend fun getEstimate(placeId: String, quantity: Int) = executeForData {
        torrotiaApi.getEstimate(placeId, quantity)
    }
}
