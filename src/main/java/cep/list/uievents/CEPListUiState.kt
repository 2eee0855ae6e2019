package cep.list.uievents

import app.buttons.AppButtonState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText

/** The CEP list: its rows and the add button, enabled once a row is chosen. */
data class CEPListUiState(
    val items: List<UICepListItem> = emptyList(),
    val buttonState: AppButtonState = AppButtonState(
        title = UiText.ResourceText(R.string.cep_list_add_button),
        tagName = "button_cep_list_add",
        enabled = false,
    ),
) : BaseUiEvent()
