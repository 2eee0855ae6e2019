/*
 * Exposes the ProfileApi profile fetch as one suspending execute call.
 */
package usecase2

import api.ProfileApi

class GetMgmInfoUseCase(
    private val mgmRepository: ProfileApi
) {
    suspend fun execute() = mgmRepository.getProfile()
}
