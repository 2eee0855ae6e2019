package editpersonalinfo.state

import app.buttons.ActionButtonState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText
import user.dataform.UserDataFormState

/**
 * Screen state with loading off, a default form and an update button whose identifier
 * "button_confirm" is fixed by default.
 */
data class UIEditPersonalInfoState(
    override val isLoading: Boolean = false,
    val formState: UserDataFormState = defaultUserDataFormState(),
    val confirmButton: ActionButtonState = ActionButtonState(
        text = UiText.ResourceText(resId = R.string.update),
        identifier = "button_confirm",
    )
) : BaseUiEvent()
