package com.norsania.data.repositories

import api.CartApi
import app.stream.StreamOperators as FirebaseDataSource
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspend calls move onto the injected dispatcher; the two flow getters apply scheduler through
 * subscribeOn instead.
 */
class FirebaseRepositoryImpl(
    private val firebaseDataSource: FirebaseDataSource,
    private val dispatcher: CoroutineDispatcher,
    private val scheduler: Scheduler,
) : CartApi {
    override suspend fun getCart() = withContext(dispatcher) {
        firebaseDataSource.isChatbotEnabled()
    }

    override suspend fun clearCart() = withContext(dispatcher) {
        firebaseDataSource.getMediaPersonalizationCriteria()
    }

    override suspend fun checkoutCart() = withContext(dispatcher) {
        firebaseDataSource.getTorrotiaSortOptions()
    }

    /**
     * Unlike its neighbours this call stays on the caller's context, with no switch to dispatcher.
     */
    override suspend fun getCartCount() = firebaseDataSource.getAppUpdatePriority()

    override suspend fun getCartTotal() = withContext(dispatcher) {
        firebaseDataSource.getPdpPersonalization()
    }

    override suspend fun getCartItems() = withContext(dispatcher) {
        firebaseDataSource.isPhoneRequired()
    }

    /**
     * Both flow getters only wrap the source; nothing runs until the result is collected.
     */
    override fun getCartFlow() = firebaseDataSource.isGoogleLoginEnabled().subscribeOn(scheduler)
    override fun getCartUpdates() = firebaseDataSource.isFacebookLoginEnabled().subscribeOn(scheduler)
    override suspend fun saveCart() = withContext(dispatcher) {
        firebaseDataSource.getMosaicPersonalizationCriteria()
    }
}
