/*
 * Fetches the current contract status by delegating straight to the contract API.
 */
package app.member

import api.ContractApi

class MemberCounter(private val memberRepository: ContractApi) {
    suspend fun getMember() = memberRepository.getContractStatus()
}
