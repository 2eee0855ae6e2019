/*
 * Turns the CEP service's answers into the form's state list and address models, turns the user's
 * chosen state, city, district and street into the search request, and keys the address-type
 * options by id.
 */
package app.address.mapper

import address2.SelectedCepRequest
import address2.StateModel
import addressmodel.CepAddressModel
import app.address.OptionModelI
import com.norsania.remote.model.address.cep.CEPDataRemote
import com.norsania.remote.model.address.cep.CEPInfoRemote
import com.norsania.remote.model.address.cep.SeldeZaRequest
import com.norsania.remote.model.selectors.PersonalDataOptionRemote

/** Maps the CEP service's answers to the address form's models, and a street search to its request. */
class CepAddressMapper {
    /**
     * Only the map's values are used; each state keeps its own id and name, and the list follows
     * the map's iteration order.
     */
    fun toStateList(data: CEPDataRemote): List<StateModel> =
        data.states.values.map { StateModel(id = it.id, name = it.name) }

    /**
     * The state goes out by its id while the city goes out by its name.
     */
    fun toSeldeZaRequest(request: SelectedCepRequest): SeldeZaRequest =
        SeldeZaRequest(
            stateCode = request.state.id,
            city = request.city.name,
            neighborhood = request.districtName,
            street = request.street,
        )

    /**
     * Each model's id is the cepMap key, not the CEP.
     */
    fun toAddressModels(data: CEPDataRemote): List<CepAddressModel> =
        data.cepMap.map { (key, it) ->
            CepAddressModel(
                id = key,
                postalCode = it.cep,
                street = it.address,
                neighborhood = it.district,
                city = it.city,
                state = it.state,
                stateCode = it.stateCode,
            )
        }

    /**
     * A single lookup has no key, so the CEP doubles as the id; a missing street, district or city
     * becomes an empty string.
     */
    fun toAddressModelFromCep(info: CEPInfoRemote): CepAddressModel =
        CepAddressModel(
            id = info.cep,
            postalCode = info.cep,
            street = info.streetName.orEmpty(),
            neighborhood = info.district.orEmpty(),
            city = info.city.orEmpty(),
            state = info.state,
            stateCode = info.stateCode,
            streetType = info.streetType.orEmpty(),
        )

    /** Keyed by the type's id; entries without an id are left out. */
    fun toOptionsMap(addressTypesList: List<PersonalDataOptionRemote>): Map<String, OptionModelI> =
        addressTypesList
            .filter { it.id != null }
            .associate { it.id!! to OptionModelI(id = it.id!!, value = it.value.orEmpty()) }
}
