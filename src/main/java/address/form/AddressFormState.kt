/*
 * Holds one immutable snapshot of every address form field, each with its own input state, so an
 * update means building a new instance, typically with copy().
 */
package address.form

import app.dropdown.DropDownInputState
import app.form.input.NorsaniaTextInputState
import ui.segmented.SegmentedButtonState

/**
 * streetType is the only field with a default, an empty String, and the only one held as plain
 * text rather than an input state.
 */
data class AddressFormState(
    val addressType: DropDownInputState,
    val receiverFullName: NorsaniaTextInputState,
    val receiverCPF: NorsaniaTextInputState,
    val receiverPhone: NorsaniaTextInputState,
    val cep: NorsaniaTextInputState,
    val streetType: String = "",
    val streetName: NorsaniaTextInputState,
    val streetNumber: NorsaniaTextInputState,
    val streetNumberType: SegmentedButtonState,
    val complement: NorsaniaTextInputState,
    val referencePoint: NorsaniaTextInputState,
    val district: NorsaniaTextInputState,
    val town: NorsaniaTextInputState,
    val addressState: NorsaniaTextInputState
)
