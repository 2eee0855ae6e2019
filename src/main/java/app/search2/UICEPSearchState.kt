/*
 * Holds the immutable UI state for a search form. By default it is not loading, the form comes
 * from FormDefaults, and the resource-titled confirm button starts disabled.
 */
package app.search2

import app.buttons.ButtonState
import app.cep.SeldeZaFormState
import app.cep.defaults.FormDefaults
import events.BaseUiEvent
import com.norsania.br.R
import ui.graphics.UiText

data class UICEPSearchState(
    override val isLoading: Boolean = false,
    val form: SeldeZaFormState = FormDefaults.initial(),
    val confirmButton: ButtonState = ButtonState(
        title = UiText.ResourceText(R.string.search),
        tagName = "button_confirm",
        enabled = false,
    ),
) : BaseUiEvent()
