/*
 * Forwards both password fields to changePassword; that result is dropped, so execute returns
 * Unit.
 */
package app.usecase

import api.AccountApi

class UpdateUseCase(private val repository: AccountApi) {
    suspend fun execute(newPassword: String, confirmPassword: String) {
        repository.changePassword(newPassword, confirmPassword)
    }
}
