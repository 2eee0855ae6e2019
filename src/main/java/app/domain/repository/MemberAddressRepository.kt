package app.domain.repository

import entity.MemberAddressEntity
import kotlinx.coroutines.flow.Flow

/** Local store of the member's addresses (the `member_address` table). */
interface MemberAddressRepository {

    suspend fun saveAddress(address: MemberAddressEntity)

    suspend fun saveAddresses(addresses: List<MemberAddressEntity>)

    suspend fun deleteAddresses()

    suspend fun getAllAddresses(): List<MemberAddressEntity>

    suspend fun getAddressById(aId: Long): MemberAddressEntity?

    suspend fun setDefaultAddress(addressId: Long)

    suspend fun updateAddress(address: MemberAddressEntity)

    suspend fun deleteAddress(addressId: Long)

    suspend fun clearAllAddresses()

    /** Emits the pk of the selected address, or null when none is selected. */
    fun observeDefaultAddress(): Flow<Long?>

    fun observeAddresses(): Flow<List<MemberAddressEntity>>
}
