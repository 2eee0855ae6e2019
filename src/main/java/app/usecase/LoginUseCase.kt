/*
 * Registers with the given credentials, then loads contract history, all inside one either block.
 */
package app.usecase

import api.AccountApi
import api.ContractApi
import arrow.core.raise.either

class LoginUseCase(
    private val authRepository: AccountApi,
    private val memberRepository: ContractApi
) {

    suspend fun execute(
        username: String,
        password: String,
        rememberMe: Boolean
    ) = either {

        // bind ends the block on failure, so history is fetched only after registration succeeds,
        // and the block yields that history.
        authRepository.registerAccount(username, password, rememberMe)
            .bind()

        memberRepository.getContractHistory()
            .bind()
    }
}
