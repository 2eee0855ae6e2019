package firebase

import api.CartApi

class FetchSmsConfig(private val firebaseRepositoryContract: CartApi) {
    /**
     * Returns getCart unchanged as Any; errors propagate to the caller.
     */
    suspend fun fetchConfig(): Any = firebaseRepositoryContract.getCart()
}
