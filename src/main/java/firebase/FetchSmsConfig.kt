package firebase

import api.CartApi
import result.Result2

class FetchSmsConfig(private val firebaseRepositoryContract: CartApi) {
    /**
     * Returns isChatbotEnabled unchanged; errors propagate to the caller.
     */
    suspend fun fetchConfig(): Result2<Boolean> = firebaseRepositoryContract.isChatbotEnabled()
}
