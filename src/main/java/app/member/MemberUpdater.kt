/*
 * Updates a contract, then fetches its history, returning Unit only if both calls succeed.
 */
package app.member

import api.ContractApi
import arrow.core.Either
import arrow.core.raise.either
import member2.MemberDataRequest

class MemberUpdater(private val memberRepository: ContractApi) {

    suspend fun updateMember(memberData: MemberDataRequest): Either<Any, Unit> = either {
        memberRepository.updateContract(memberData).bind()
        // The history value is discarded; only a failure changes the result.
        memberRepository.getContractHistory().bind()
        Unit
    }
}
