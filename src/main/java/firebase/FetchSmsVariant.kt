package firebase

import api.CartApi

class FetchSmsVariant(private val repository: CartApi) {
    /**
     * Returns getCartItems unchanged as Any; no error handling here.
     */
    suspend fun fetch(): Any = repository.getCartItems()
}
