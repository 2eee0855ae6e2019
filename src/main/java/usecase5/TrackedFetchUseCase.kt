package usecase5

import api.CartApi
import api.VersionApi
import result.Result2 as Result

class TrackedFetchUseCase(private val repository: CartApi, private val trackingRepository: VersionApi) {
    suspend operator fun invoke(): Result<*> {
        val response = repository.getMosaicPersonalizationCriteria()
        if (response.isSuccess()) {
            // The cast assumes a successful read always carries String data; any other type throws
            // ClassCastException.
            val data = (response as Result.Success<*>).data as String
            trackingRepository.checkVersion(data)
        }
        // The read result is returned as is, whether or not the version check ran.
        return response
    }
}
