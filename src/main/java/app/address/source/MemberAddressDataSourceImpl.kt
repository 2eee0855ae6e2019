package app.address.source

import app.address.api.MemberAddressApi
import app.net.ApiResponseRepository
import memberaddressremote.MemberAddressApiDataSource

/** [MemberAddressApiDataSource] over [MemberAddressApi]; each answer is the `data` of the ResponseWS. */
class MemberAddressDataSourceImpl(
    private val memberAddressApi: MemberAddressApi,
) : ApiResponseRepository(), MemberAddressApiDataSource {

    override suspend fun createAddress(address: Map<String, String>) =
        executeForData { memberAddressApi.addAddress(address) }

    /** The address's pk travels inside the form fields (memaddress_PK), not as a separate field. */
    override suspend fun updateAddress(id: Long, address: Map<String, String>) =
        executeForData { memberAddressApi.editAddress(address) }

    override suspend fun deleteAddress(id: Long) =
        executeForData { memberAddressApi.deleteAddress(id.toString()) }
}
