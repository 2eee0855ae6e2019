/*
 * Forwards to refreshAccount and returns its result unchanged.
 */
package app.usecase

import api.AccountApi

class LoadDefaultUseCase(private val repository: AccountApi) {
    suspend fun execute() = repository.refreshAccount()
}
