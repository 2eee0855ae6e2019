package firebase

import api.CartApi

class CheckVariantSource(private val repository: CartApi) {
    /**
     * Returns the result of getCartCount unchanged, typed as Any, so callers must cast it.
     */
    suspend fun check(): Any = repository.getCartCount()
}
