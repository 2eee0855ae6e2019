/*
 * Sends registration data to updateAccount as a request map, with the connection state read fresh
 * on every call.
 */
package app.usecase

import api.AccountApi
import app.registration.RegistrationData
import status.ConnectionStatusChecker

class LoadConfigUseCase(
    private val repositoryContract: AccountApi,
    private val isMobileUseCase: ConnectionStatusChecker
) {
    suspend fun execute(data: RegistrationData) =
        repositoryContract.updateAccount(data.toRequestMap(isMobileUseCase.isConnected()))
}
