/*
 * Fetches the account through getAccount and returns its result unchanged.
 */
package app.usecase

import api.AccountApi

class LoadSummaryUseCase(private val repository: AccountApi) {
    suspend fun execute() = repository.getAccount()
}
