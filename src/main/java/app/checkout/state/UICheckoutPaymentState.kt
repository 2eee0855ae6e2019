/*
 * Describes the checkout payment screen as one immutable value. Its defaults give the initial
 * screen: no stepper, a hidden and unchecked privacy policy, and a purchase button.
 */
package app.checkout.state

import app.buttons.NorsaniaButtonState
import events.BaseUiEvent
import com.norsania.br.R
import ui.basket.total.UIBasketTotalState as BasketTotalState
import ui.graphics.UiText
import checkout.loading.CheckoutLoadingState as LoadingState
import ui.stepper.UIStepperState

/**
 * Subclasses BaseUiEvent, so the whole state fits wherever that event type is expected.
 */
data class UICheckoutPaymentState(
    val loading: LoadingState = LoadingState(),
    val stepper: UIStepperState? = null,
    val totalBox: BasketTotalState = BasketTotalState(
        button = NorsaniaButtonState(UiText.ResourceText(R.string.basket_purchase_button), "df"),
    ),
    val privacyPolicy: UIPrivacyPolicyState = UIPrivacyPolicyState(),
) : BaseUiEvent()
