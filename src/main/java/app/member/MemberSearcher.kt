/*
 * Returns the contract history straight from the contract API, unchanged.
 */
package app.member

import api.ContractApi

class MemberSearcher(private val memberRepository: ContractApi) {
    suspend fun searchMembers() = memberRepository.getContractHistory()
}
