/*
 * Holds the state for a screen with an address form, a stepper and a continue button, and every
 * field has a default, so a call with no arguments gives a complete state. The stepper default
 * copies the default stepper state with its first constructor parameter set to 1.
 */
package checkout.navigation

import addressdefaults.defaultAddressFormState
import address.form.AddressFormState
import app.buttons.NorsaniaButtonState
import com.norsania.br.R
import ui.stepper.UIStepperState
import stepperdefaults.defaultStepperState
import events.BaseUiEvent
import ui.graphics.UiText

data class UIFTBStep2State(
    override val isLoading: Boolean = false,
    val formState: AddressFormState = defaultAddressFormState(),
    val stepper: UIStepperState = defaultStepperState().copy(1),
    val confirmButton: NorsaniaButtonState = NorsaniaButtonState(
        title = UiText.ResourceText(R.string.common_continue_text),
        tagName = "button_confirm",
    )
) : BaseUiEvent()
