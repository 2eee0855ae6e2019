package app.checkout.ftb.address

import stepperdefaults.defaultStepperState
import ui.stepper.UIStepperState

import app.buttons.NorsaniaButtonState
import com.norsania.br.R
import events.BaseUiEvent
import ui.graphics.UiText
import user.dataform.UserDataFormState

/**
 * The first-time-buyer personal-data step's screen state (UserDataViewModel): loading flag, the
 * member store's form, the continue button, enabled while the form is valid, and the FTB stepper
 * on its first step.
 */
data class FormAddressState(
    override val isLoading: Boolean = false,
    val userData: UserDataFormState? = null,
    val buttonState: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.common_continue_text),
        enabled = false
    ),
    val stepper: UIStepperState = defaultStepperState(),
) : BaseUiEvent()
