package firebase

import api.CartApi
import result.Result2

/**
 * Maps the remote getPdpPersonalization value to a flag; only an exact "variant" match yields true.
 */
class FirebaseVariantLoader(private val firebaseRepositoryContract: CartApi) {

    // Success holds true when the remote value equals "variant"; failures are passed through
    suspend fun fetchVariant(): Result2<Boolean> =
        when (val res = firebaseRepositoryContract.getPdpPersonalization()) {
            is Result2.Success -> Result2.Success(res.value == "variant")
            is Result2.Failure -> res
        }

    companion object
}
