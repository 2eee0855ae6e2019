/*
 * Signs a contract, fetches contract history, then returns the config value keyed by the new
 * contract id.
 */
package app.member

import api.ConfigApi
import api.ContractApi
import arrow.core.Either
import arrow.core.raise.either
import member2.MemberDataRequest

class MemberFrameworkLoader(
    private val memberRepository: ContractApi,
    private val frameworkRepository: ConfigApi,
) {
    suspend fun loadFrameworkMembers(memberData: MemberDataRequest): Either<Any, Int> = either {
        val contractId = memberRepository.signContract(memberData).bind()
        // Only a failure matters here: a Left ends the block before the config lookup runs.
        memberRepository.getContractHistory().bind()

        val membersServices = frameworkRepository.getConfigValue(contractId)
        membersServices
    }
}
