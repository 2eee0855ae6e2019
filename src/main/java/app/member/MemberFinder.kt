/*
 * Renews a contract through the contract API, passing the unsubscribe reason on unchanged.
 */
package app.member

import api.ContractApi
import member2.MemberUnsubscribeReason

class MemberFinder(private val memberRepository: ContractApi) {

    suspend fun findMember(reason: MemberUnsubscribeReason) =
        memberRepository.renewContract(reason)
}
