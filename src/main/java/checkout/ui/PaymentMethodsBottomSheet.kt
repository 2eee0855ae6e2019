package checkout.ui

import androidx.compose.runtime.Composable
import app.bottomsheet.message.MessageBottomSheet
import app.checkout.pix.PixBottomSheet
import checkout.card.CardAction
import checkout.paymentmethods.CheckoutUiAction
import checkout.paymentmethods.PaymentMethodsState
import payment.agreement.AgreementAction

@Composable
fun PaymentMethodsBottomSheet(
    state: PaymentMethodsState,
    onUIAction: (CheckoutUiAction) -> Unit
) {
    // Both sheets are always composed; what each one shows comes from its own state.
    val bottomSheet = state.card.bottomSheet

    // Dismissing by the secondary button or the close icon sends the same dismiss action. Only the
    // primary button confirms.
    MessageBottomSheet(
        bottomSheetState = bottomSheet.message,
        onPrimaryButtonClick = {
            onUIAction(CheckoutUiAction.Card(CardAction.Agreement(AgreementAction.ConfirmMessage)))
        },
        onSecondaryButtonClick = {
            onUIAction(CheckoutUiAction.Card(CardAction.Agreement(AgreementAction.DismissMessage)))
        },
        onCloseClick = {
            onUIAction(CheckoutUiAction.Card(CardAction.Agreement(AgreementAction.DismissMessage)))
        }
    )

    // Every pix sheet event is forwarded as an installments selection.
    PixBottomSheet(
        state = state.pix.bottomSheet,
        onAction = { event ->
           onUIAction(CheckoutUiAction.InstallmentsSelected(event))
        }
    )
}
