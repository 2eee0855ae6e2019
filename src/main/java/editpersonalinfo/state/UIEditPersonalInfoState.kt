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
    val formState: UserDataFormState = EditPersonalInfoDefaults.formState(),
    val confirmButton: ActionButtonState = ActionButtonState(
        title = UiText.ResourceText(resId = R.string.update),
        tagName = "button_confirm",
    )
) : BaseUiEvent()

/** The screen state under the name its view model and screen give it. */
typealias EditPersonalInfoState = UIEditPersonalInfoState
