package formaddress

import address2.SelectedCepRequest
import address2.StateModel
import addressmodel.CepAddressModel
import app.address.OptionModelI
import result.Result2

/**
 * The address form's data: the states, the address types, the address of one CEP and the CEPs of
 * a street (app.address.AddressRepository).
 */
interface FormAddressRepository {
    suspend fun getStates(): Result2<List<StateModel>>

    fun clearCache()

    suspend fun searchAddresses(cepRequest: SelectedCepRequest?): Result2<List<CepAddressModel>?>

    suspend fun getAddresses(): List<OptionModelI>

    suspend fun fetchCepInfo(cep: String): Result2<CepAddressModel>
}
