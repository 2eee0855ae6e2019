/*
 * Groups the address form's inputs: a state dropdown plus city, street and district text fields.
 */
package app.cep

import app.dropdown.DropDownInputState
import app.form.input.TextInputState

data class SeldeZaFormState(
    val state: DropDownInputState,
    val city: TextInputState,
    val streetName: TextInputState,
    val district: TextInputState,
)
