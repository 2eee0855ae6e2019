package com.norsania.data.repositories

import api.CartApi
import firebase.FirebaseDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspend calls move onto the injected dispatcher; the two flow getters apply scheduler through h
 * instead.
 */
class FirebaseRepositoryImpl(
    private val firebaseDataSource: FirebaseDataSource,
    private val dispatcher: CoroutineDispatcher,
    private val scheduler: mg0.h_2,
) : CartApi {
    override suspend fun getCart() = withContext(dispatcher) {
        firebaseDataSource.getCart()
    }

    override suspend fun clearCart() = withContext(dispatcher) {
        firebaseDataSource.clearCart()
    }

    override suspend fun checkoutCart() = withContext(dispatcher) {
        firebaseDataSource.checkoutCart()
    }

    /**
     * Unlike its neighbours this call stays on the caller's context, with no switch to dispatcher.
     */
    override suspend fun getCartCount() = firebaseDataSource.getCartCount()

    override suspend fun getCartTotal() = withContext(dispatcher) {
        firebaseDataSource.getCartTotal()
    }

    override suspend fun getCartItems() = withContext(dispatcher) {
        firebaseDataSource.getCartItems()
    }

    /**
     * Both flow getters only wrap the source; nothing runs until the result is collected.
     */
    override fun getCartFlow() = firebaseDataSource.cartFlow().h(scheduler)
    override fun getCartUpdates() = firebaseDataSource.cartUpdates().h(scheduler)
    override suspend fun saveCart() = withContext(dispatcher) {
        firebaseDataSource.saveCart()
    }
}
