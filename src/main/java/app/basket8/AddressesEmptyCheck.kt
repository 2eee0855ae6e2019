/*
 * Reports whether the member's address list is empty, answering false when the contract status
 * call fails or when both CPF and SMS are validated.
 */
package app.basket8

import api.ContractApi
import app.data.DataSource
import member2.Member

class AddressesEmptyCheck(private val memberAddressRepository: DataSource, private val memberRepository: ContractApi) {
    suspend fun isAddressListEmpty(): Boolean {
        val member: Member = memberRepository.getContractStatus().getOrNull() ?: return false

        // A fully validated member never needs the address check
        return if (member.hasCPFValidated == true && member.hasSMSValidated == true) false else memberAddressRepository.loadAll().isEmpty()

    }
}
