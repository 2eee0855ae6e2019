/*
 * Forwards each remote-flag and personalization query of CartApi to the StreamOperators source and
 * returns its result without mapping it.
 */
package com.norsania.data.repositories

import api.CartApi
import app.stream.StreamOperators
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspend calls move onto the injected dispatcher; the two flow getters apply scheduler through
 * subscribeOn instead.
 */
class FirebaseRepositoryImpl(
    private val firebaseDataSource: StreamOperators,
    private val dispatcher: CoroutineDispatcher,
    private val scheduler: Scheduler,
) : CartApi {
    override suspend fun isChatbotEnabled() = withContext(dispatcher) {
        firebaseDataSource.isChatbotEnabled()
    }

    override suspend fun getMediaPersonalizationCriteria() = withContext(dispatcher) {
        firebaseDataSource.getMediaPersonalizationCriteria()
    }

    override suspend fun getTorrotiaSortOptions() = withContext(dispatcher) {
        firebaseDataSource.getTorrotiaSortOptions()
    }

    /**
     * This is the only suspend call not wrapped in withContext, so it runs on the caller's
     * coroutine context.
     */
    override suspend fun getAppUpdatePriority() = firebaseDataSource.getAppUpdatePriority()

    override suspend fun getPdpPersonalization() = withContext(dispatcher) {
        firebaseDataSource.getPdpPersonalization()
    }

    override suspend fun isPhoneRequired() = withContext(dispatcher) {
        firebaseDataSource.isPhoneRequired()
    }

    /**
     * subscribeOn only picks the thread the source is subscribed on. Nothing here calls observeOn,
     * so consumers get items on whatever thread emits them.
     */
    override fun isGoogleLoginEnabled() = firebaseDataSource.isGoogleLoginEnabled().subscribeOn(scheduler)
    override fun isFacebookLoginEnabled() = firebaseDataSource.isFacebookLoginEnabled().subscribeOn(scheduler)
    override suspend fun getMosaicPersonalizationCriteria() = withContext(dispatcher) {
        firebaseDataSource.getMosaicPersonalizationCriteria()
    }
}
