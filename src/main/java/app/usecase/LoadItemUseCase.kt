/*
 * Looks up one account by identifier and returns findAccount's result unchanged.
 */
package app.usecase

import api.AccountApi

class LoadItemUseCase(private val repository: AccountApi) {
    suspend fun execute(identifier: String) = repository.findAccount(identifier)
}
