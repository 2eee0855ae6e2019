package memberaddressremote

import com.norsania.remote.model.member.MemberAddressRemote
import result.Result2

/**
 * The member's addresses on the backend, as the member-address repository (app.address2) writes
 * them: the address goes out as the memaddress_* form fields (MemberAddressMapper.toAddressRemote).
 */
interface MemberAddressApiDataSource {
    suspend fun createAddress(address: Map<String, String>): Result2<MemberAddressRemote>

    suspend fun updateAddress(id: Long, address: Map<String, String>): Result2<MemberAddressRemote>

    suspend fun deleteAddress(id: Long): Result2<Any>
}
