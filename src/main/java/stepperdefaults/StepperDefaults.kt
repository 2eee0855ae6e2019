package stepperdefaults

import com.norsania.br.R
import ui.graphics.UiText
import ui.stepper.UIStepperState

/**
 * The first-time buyer's steps (personal data, address, payment) on the first one; a step's
 * screen state selects its own index (checkout.navigation.UIFTBStep2State: `copy(1)`).
 */
fun defaultStepperState(): UIStepperState = UIStepperState(
    selectedIndex = 0,
    items = listOf(
        UiText.ResourceText(R.string.ftb_stepper_personal_data),
        UiText.ResourceText(R.string.ftb_stepper_address),
        UiText.ResourceText(R.string.ftb_stepper_payment),
    ),
)
