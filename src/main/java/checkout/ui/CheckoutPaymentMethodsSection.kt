package checkout.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout.pix.PixPaymentSelection as PixPaymentSelectionUpdate
import app.icons.drawIcon as IconImage
import app.ui.theme.spacing
import cardmodel.CardPaymentAction
import checkout.agreement.model.AgreementAction
import checkout.cardpayment.CardPaymentSelection
import checkout.solneno.SolnenoPaymentSelection
import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.PaymentUiState as PaymentMethodsState
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction as CheckoutUiAction
import payment.agreement.AddressChange
import payment2.CardEditorEvent
import tz.CheckoutAction
import ui.graphics.Icon
import com.norsania.br.R

@Composable
fun CheckoutPaymentMethodsSection(
    modifier: Modifier = Modifier,
    state: PaymentMethodsState,
    onPaymentMethodAction: (CheckoutUiAction) -> Unit
) {
    // Bordered card holding the title row and then, in order, pix, card and solneno options with
    // uniform spacing.
    Column(
        modifier = modifier
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
    ) {
        // The title and the secure-payment icon share a Box so the icon overlays one side of the
        // full-width centered title.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.checkout_payment_methods_title),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            IconImage(
                modifier = Modifier.align(Alignment.CenterEnd),
                icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_secure_payment)
            )
        }

        // Pix is rendered only when its method is enabled. Selecting it reports the pix method
        // itself as the chosen payment method.
        if (state.pixState.paymentMethod.isVisible)
            PixPaymentSelectionUpdate(
                state = state.pixState.paymentMethod,
                onSelect = { onPaymentMethodAction(CheckoutUiAction.SelectPaymentMethod(state.pixState.paymentMethod)) }
            )

        // The card section always renders. It receives the pix and solneno flags so it can adapt its
        // own layout to which sibling options are present.
        CardPaymentSelection(
            state = state.cardState,
            onSelect = { onPaymentMethodAction(CheckoutUiAction.SelectPaymentMethod(state.cardState.newCard)) },
            onSelectPaymentMethod = { method -> onPaymentMethodAction(CheckoutUiAction.SelectPaymentMethod(method)) },
            onUIAction = { action -> onPaymentMethodAction(CheckoutUiAction.CardAction(action.toCardAction())) }
        )

        // Solneno shows only when visible. CPF edits are forwarded as text input actions, separate
        // from the selection click.
        if (state.checkoutState.paymentMethod.isVisible)
            SolnenoPaymentSelection(
                state = state.checkoutState.paymentMethod,
                onSelect = { onPaymentMethodAction(CheckoutUiAction.SelectPaymentMethod(state.checkoutState.paymentMethod)) },
                onCPFChanged = { cpf ->
                    onPaymentMethodAction(
                        CheckoutUiAction.AgreementAction(CheckoutAction.Message(cpf))
                    )
                }
            )
    }

}

// The card section's actions as the checkout's card payment (CheckoutViewModel.handleAction) takes
// them: saved-card actions go to PaymentAgreementPresenter as AddressChange, the new card form's
// events to the card editor.
private fun CardPaymentAction.toCardAction(): CardAction = when (this) {
    is CardPaymentAction.OnAgreementAction -> CardAction.AgreementSelected(
        when (val agreementAction = action) {
            // The presenter writes the selected key into the CVV field (uiMapper.withCvv).
            is AgreementAction.CvvEntered -> AddressChange.SelectPaymentMethod(agreementAction.cvv)
            AgreementAction.CvvCleared -> AddressChange.SelectPaymentMethod("")
            AgreementAction.NewCardClicked -> AddressChange.Start
            is AgreementAction.Delete -> AddressChange.SelectAgreement(agreementAction.agreement)
        }
    )
    is CardPaymentAction.OnNewCardMethodSelected -> CardAction.Editor(event)
    CardPaymentAction.OnAddCard -> CardAction.Editor(CardEditorEvent.OnNewCardCheckout)
}
