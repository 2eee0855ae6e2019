package firebase

import api.CartApi
import result.Result2

class FetchSmsVariant(private val repository: CartApi) {
    /**
     * Returns isPhoneRequired unchanged; no error handling here.
     */
    suspend fun fetch(): Result2<Boolean> = repository.isPhoneRequired()
}
