package addresslocal

import addressmodel.CepAddressModel
import app.address.OptionModelI

/** In-memory cache of the address form: the last CEP search's addresses and the address types. */
class AddressLocalDataSource {
    private var addresses: List<CepAddressModel>? = null
    private var addressTypes: Map<String, OptionModelI> = emptyMap()

    fun getAddresses(): List<CepAddressModel>? = addresses

    fun setAddresses(addresses: List<CepAddressModel>) {
        this.addresses = addresses
    }

    fun getAddressTypes(): List<OptionModelI> = addressTypes.values.toList()

    fun setAddressTypes(addressTypeMap: Map<String, OptionModelI>) {
        addressTypes = addressTypeMap
    }

    fun clear() {
        addresses = null
        addressTypes = emptyMap()
    }
}
