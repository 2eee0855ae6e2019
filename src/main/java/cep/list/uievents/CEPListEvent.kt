package cep.list.uievents

import addressmodel.CepAddressModel
import events.UiEvent

/** The address picked from the CEP list, with whether the member has no address yet (FTB). */
sealed interface CEPListEvent : UiEvent {
    data class SelectCepItem(val address: CepAddressModel, val isFtb: Boolean) : CEPListEvent
}
