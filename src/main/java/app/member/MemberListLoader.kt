/*
 * Pairs the contract status with the address source's loaded data into one MemberInfo.
 */
package app.member

import api.ContractApi
import arrow.core.Either
import arrow.core.raise.either
import app.data.DataSource
import member2.MemberInfo

class MemberListLoader(
    private val memberRepository: ContractApi,
    private val memberAddressRepository: DataSource,
) {
    suspend fun loadMembersWithAddresses(): Either<Any, MemberInfo> = either {
        // A failed status fetch ends the block, so addresses are never loaded.
        val member = memberRepository.getContractStatus().bind()
        val memberAddresses = memberAddressRepository.loadAll()
        MemberInfo(member, memberAddresses)
    }
}
