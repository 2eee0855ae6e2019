/*
 * Forwards every address operation to MemberAddressDao, one DAO call per method, with no
 * validation or transformation. Suspend members cover reads and writes. The two observe members do
 * not suspend and return the results of getDefaultAddressIdFlow and getAllAddressesFlow.
 */
package app.data.repository

import app.dao.MemberAddressDao
import app.domain.repository.MemberAddressRepository
import entity.MemberAddressEntity

/**
 * Implementation of MemberAddressRepository backed by [MemberAddressDao]
 */
class MemberAddressRepositoryImpl(private val memberAddressDao: MemberAddressDao) : MemberAddressRepository {

    override suspend fun saveAddress(address: MemberAddressEntity) =
        memberAddressDao.saveAddress(address)

    override suspend fun saveAddresses(addresses : List<MemberAddressEntity>) =
        memberAddressDao.saveAddresses(addresses)

    override suspend fun deleteAddresses() = memberAddressDao.deleteAddresses()

    override suspend fun getAllAddresses() = memberAddressDao.getAllAddresses()

    override suspend fun getAddressById(aId: Long) = memberAddressDao.getAddressById(aId)

    /**
     * Nothing here checks that addressId exists; the id goes straight to the DAO.
     */
    override suspend fun setDefaultAddress(addressId: Long) =
        memberAddressDao.setDefaultAddress(addressId)

    override suspend fun updateAddress(address: MemberAddressEntity) =
        memberAddressDao.updateAddress(address)

    override suspend fun deleteAddress(addressId: Long) =
        memberAddressDao.deleteAddress(addressId)

    /**
     * This and deleteAddresses each map to their own DAO method of the same name.
     */
    override suspend fun clearAllAddresses() = memberAddressDao.clearAllAddresses()

    override fun observeDefaultAddress() = memberAddressDao.getDefaultAddressIdFlow()

    override fun observeAddresses() = memberAddressDao.getAllAddressesFlow()
}
