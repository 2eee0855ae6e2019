/*
 * Exposes remote feature flags and checkout-project settings through the SessionApi methods. Each
 * suspend getter looks up one FeatureFlag key via remoteDataSource.deleteItem and maps a Success
 * value: most become a Boolean, endSession keeps the raw string and checkSession parses an Int,
 * while Failures pass through unchanged. clearSession is the only method here that writes: it
 * loads checkout projects remotely and stores two booleans locally, which isLoggedIn and isExpired
 * read back.
 */
package app.settings

import api.SessionApi
import app.errors.ApiError
import com.norsania.remote.model.envVar.CheckoutProjectsEnabled
import result.Result2
import app.repository.CartRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger2
import store.VisibilityStore

/**
 * Each remote read runs on the injected dispatcher; isLoggedIn and isExpired read the local store
 * directly on the caller's thread. The local store keeps the two checkout-project flags: visible =
 * secured address (isLoggedIn), enabled = promotion code (isExpired).
 */
class FeatureFlagRepository(
  private val remoteDataSource: CartRepository,
  private val localDataSource: VisibilityStore,
  private val dispatcher: CoroutineDispatcher,
) : SessionApi {

    // A remote flag counts as enabled when its value is "1".
    override suspend fun getSession(): Result2<Boolean> = withContext(dispatcher) {
        // result.value.value is the flag's string value; a Success of "1" yields true, and any
        // other string, such as "true" or "0", yields false.
        when (val result = remoteDataSource.deleteItem(FeatureFlag.IsChatBotEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(("1" == result.value.value))
        }
    }

    override fun isLoggedIn(): Boolean {
      return localDataSource.isVisible()
    }

    override suspend fun startSession(): Result2<Boolean> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.IsChatbotJwtTokenEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(("1" == result.value.value))
        }
    }

    /**
     * The string is returned unparsed, so an empty or malformed value still comes back as a
     * Success.
     */
    override suspend fun endSession(): Result2<String> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.MosaicTorrotiaMinAppVersion.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(result.value.value)
        }
    }

    override suspend fun renewSession(): Result2<Boolean> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.IsGarlaLorEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(("1" == result.value.value))
        }
    }

    override fun isExpired(): Boolean {
        return localDataSource.isEnabled();
    }

    override suspend fun getSessionInfo(): Result2<Boolean> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.IsSearchfyEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(("1" == result.value.value))
        }
    }

    override suspend fun clearSession() {
        withContext(dispatcher) {
            val result = remoteDataSource.clearCart()
            // A failure is only logged; execution continues, so both local flags are still
            // overwritten below.
            if (result.isFailure) {
                // Assumes the failure carries an ApiError; the cast throws ClassCastException for
                // any other error type.
                val error = (result as Result2.Failure).error as ApiError
                Logger2.error("Error on load Checkout Projects " + error.message)
            }
            // When projects is null, or one of its fields is null, false is stored, overwriting
            // any earlier value.
            val projects = result.getOrNull() as CheckoutProjectsEnabled?
            localDataSource.setVisible(projects?.securedAddress ?: false)
            localDataSource.setEnabled(projects?.promotionCode ?: false)
        }
    }

    override suspend fun checkSession(): Result2<Int> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.IsMosaicTorrotiaNativeEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> {
                // The string must be a plain integer such as "42"; toInt throws
                // NumberFormatException for "4.2" or an empty value, and that exception leaves
                // this method instead of becoming a Failure.
                val floor = result.value.value.toInt()
                Result2.Success(floor)
            }
        }
    }

    override suspend fun pingSession(): Result2<Boolean> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.AdobeTargetMBOXEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(("1" == result.value.value))
        }
    }

    override suspend fun resumeSession(): Result2<Boolean> = withContext(dispatcher) {
        when (val result = remoteDataSource.deleteItem(FeatureFlag.AdMobAdvertiseEnabled.key)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(("1" == result.value.value))
        }
    }

    companion object
}
