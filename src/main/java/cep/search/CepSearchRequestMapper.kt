package cep.search

import address2.AddressChange
import address2.SelectedCepRequest
import address2.StateModel
import app.cep.SeldeZaFormState

/**
 * Maps the CEP search form for SeldeZaViewModel; the component builds it with no arguments.
 */
class CepSearchRequestMapper {
    /** The request of a filled form; null while no state is chosen. */
    fun toRequest(form: SeldeZaFormState): SelectedCepRequest? {
        val selected = form.state.selected ?: return null
        return SelectedCepRequest(
            state = StateModel(id = selected.key, name = selected.value),
            city = AddressChange(form.city.value.trim()),
            street = form.streetName.value.trim(),
            districtName = form.district.value.trim(),
        )
    }
}
