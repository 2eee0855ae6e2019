package app.campaign3

import api.CartApi

class FirebaseConfigUseCase (
    private val repository: CartApi
)  {
    /**
     * Result is exactly that of getTorrotiaSortOptions, with no mapping.
     */
    suspend fun fetchFirebaseConfig() = repository.getTorrotiaSortOptions()
}
