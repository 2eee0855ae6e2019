package app.address.data

import addressremote.AddressRemoteDataSource
import app.address.api.MemberAddressApi
import app.cep.api.CepDataApi
import app.net.ApiResponseRepository
import app.selector.api.SelectorApi
import com.norsania.remote.model.address.cep.SeldeZaRequest

/**
 * The address form's remote calls: the CEP service (states, CEP search by address, one CEP's
 * address) and the address-type selector. Each answer is the `data` of the service's ResponseWS.
 */
class MemberAddressRepositoryImpl(
    private val memberAddressApi: MemberAddressApi,
    private val selectorApi: SelectorApi,
    private val cepDataApi: CepDataApi,
) : ApiResponseRepository(), AddressRemoteDataSource {

    override suspend fun fetchStates() = executeForData { cepDataApi.getStates() }

    /** The search criteria go out as form fields under the request's own wire names. */
    override suspend fun searchCep(seldeZaRequestRemote: SeldeZaRequest) = executeForData {
        cepDataApi.searchCep(
            mapOf(
                "state_code" to seldeZaRequestRemote.stateCode,
                "city" to seldeZaRequestRemote.city,
                "neighborhood" to seldeZaRequestRemote.neighborhood,
                "street" to seldeZaRequestRemote.street,
            )
        )
    }

    override suspend fun getCepInfo(cep: String) = executeForData { cepDataApi.getCepInfo(cep) }

    override suspend fun fetchAddressTypes() = executeForData { selectorApi.getAddressTypes() }
}
