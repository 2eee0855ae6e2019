package cep.search

import address2.StateModel
import app.dropdown.UIDropDownItem

/**
 * Maps the states of the CEP search for SeldeZaViewModel; the component builds it with no arguments.
 */
class StateOptionMapper {
    fun toOptions(states: List<StateModel>): List<UIDropDownItem> = states.map { UIDropDownItem(key = it.id, value = it.name) }
}
