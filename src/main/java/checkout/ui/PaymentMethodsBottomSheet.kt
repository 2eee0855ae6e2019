/*
 * Shows the payment step's two bottom sheets, the saved-card deletion warning and the pix sheet,
 * and turns their events into checkout payment actions.
 */
package checkout.ui

import androidx.compose.runtime.Composable
import app.bottomsheet.message.MessageBottomSheet
import app.checkout.pix.PixBottomSheet
import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction as CheckoutUiAction
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState as PaymentMethodsState
import payment.agreement.AddressChange as AgreementAction

@Composable
fun PaymentMethodsBottomSheet(
    state: PaymentMethodsState,
    onUIAction: (CheckoutUiAction) -> Unit
) {
    // The warning state comes from the card section's agreement list.
    val bottomSheet = state.cardState.agreements.deleteAgreementWarning

    // The primary button sends Submit to the agreement handler. The secondary button and dismissal
    // both send Reset, so closing the sheet acts like the secondary choice.
    MessageBottomSheet(
        state = bottomSheet,
        onButtonClick = {
            onUIAction(CheckoutUiAction.CardAction(CardAction.AgreementSelected(AgreementAction.Submit)))
        },
        onSecondaryButtonClick = {
            onUIAction(CheckoutUiAction.CardAction(CardAction.AgreementSelected(AgreementAction.Reset)))
        },
        onDismissRequest = {
            onUIAction(CheckoutUiAction.CardAction(CardAction.AgreementSelected(AgreementAction.Reset)))
        }
    )

    // Every pix sheet event is forwarded as the Pix payment's action.
    PixBottomSheet(
        state = state.pixState.pixPaymentBottomSheet,
        onUIAction = { event ->
           onUIAction(CheckoutUiAction.PixAction(event))
        }
    )
}
