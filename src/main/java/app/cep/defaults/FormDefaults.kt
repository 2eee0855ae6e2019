/*
 * Builds the CEP search form's starting state: a state dropdown and text inputs for city, street
 * and district, each with its title resource and tag name.
 */
package app.cep.defaults

import app.cep.SeldeZaFormState
import app.dropdown.DropDownInputState
import app.form.input.NorsaniaTextInputState
import com.norsania.br.R
import ui.graphics.UiText

/** The CEP search form before anything is chosen or typed. */
object FormDefaults {
    /**
     * Builds a new state object on each call rather than returning a shared one.
     */
    fun initial(): SeldeZaFormState = SeldeZaFormState(
        state = DropDownInputState(
            title = UiText.ResourceText(R.string.account_edit_address_state),
            placeholder = UiText.ResourceText(R.string.account_edit_address_state),
            tagName = "input_dropdown_menu_state",
        ),
        city = input(R.string.account_edit_address_city, "input_text_city"),
        streetName = input(R.string.account_edit_address_address, "input_text_street_name"),
        district = input(R.string.account_edit_address_district_br, "input_text_district"),
    )

    /**
     * Wraps the title resource in UiText and leaves every other input field at its default.
     */
    private fun input(title: Int, tag: String) = NorsaniaTextInputState(title = UiText.ResourceText(title), tagName = tag)
}
