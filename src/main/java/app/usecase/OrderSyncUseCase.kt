/*
 * Runs a single suspend call to AccountApi.deleteAccount and returns nothing.
 */
package app.usecase

import api.AccountApi

class OrderSyncUseCase(
    private val repository: AccountApi
) {
    suspend fun sync() {
        repository.deleteAccount()
    }
}
