/*
 * Each call suspends and wraps its remote model in Result2. fetchStates and searchCep both yield
 * CEPDataRemote, and getCepInfo looks up a single CEP string.
 */
package addressremote

import com.norsania.remote.model.address.cep.CEPDataRemote
import com.norsania.remote.model.address.cep.CEPInfoRemote
import com.norsania.remote.model.address.cep.SeldeZaRequest
import com.norsania.remote.model.selectors.AddressTypesRemote
import result.Result2

/** The CEP service's calls that the address form reads (CepDataApi, SelectorApi). */
interface AddressRemoteDataSource {
    suspend fun fetchStates(): Result2<CEPDataRemote>

    suspend fun searchCep(seldeZaRequestRemote: SeldeZaRequest): Result2<CEPDataRemote>

    suspend fun getCepInfo(cep: String): Result2<CEPInfoRemote>

    suspend fun fetchAddressTypes(): Result2<AddressTypesRemote>
}
