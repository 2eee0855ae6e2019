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
import app.checkout.pix.PixPaymentSelectionUpdate
import app.ui.graphics.IconSource.DrawableIcon
import app.ui.icon.IconImage
import app.ui.theme.BorderColor
import app.ui.theme.spacing
import checkout.card.CardAction
import checkout.cardpayment.CardPaymentSelection
import checkout.nupay.SolnenoPaymentSelection
import checkout.nupay.model.CheckoutAction
import checkout.paymentmethods.CheckoutUiAction
import checkout.paymentmethods.PaymentMethodsState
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
            .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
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
                fontWeight = FontWeight.e.b(),
                textAlign = TextAlign.b.a(),
                style = MaterialTheme.typography.A()
            )

            IconImage(
                modifier = Modifier.align(Alignment.a.f()),
                icon = DrawableIcon(icon = R.drawable.ic_secure_payment)
            )
        }

        // Pix is rendered only when its method is enabled. Selecting it reports the pix method
        // itself as the chosen payment method.
        if (state.pix.method.isEnabled)
            PixPaymentSelectionUpdate(
                state = state.pix.method,
                onClick = { onPaymentMethodAction(CheckoutUiAction.PaymentMethodSelected(state.pix.method)) }
            )

        // The card section always renders. It receives the pix and solneno flags so it can adapt its
        // own layout to which sibling options are present.
        CardPaymentSelection(
            state = state.card,
            isPixEnabled = state.pix.method.isEnabled,
            isSolnenoVisible = state.payment.solneno.isVisible,
            onAddCard = { onPaymentMethodAction(CheckoutUiAction.Card(CardAction.AddCard)) },
            onPaymentMethodSelected = { method -> onPaymentMethodAction(CheckoutUiAction.PaymentMethodSelected(method)) },
            onCardAction = { action -> onPaymentMethodAction(CheckoutUiAction.Card(action)) }
        )

        // Solneno shows only when visible. CPF edits are forwarded as text input actions, separate
        // from the selection click.
        if (state.payment.solneno.isVisible)
            SolnenoPaymentSelection(
                state = state.payment.solneno,
                onClick = { onPaymentMethodAction(CheckoutUiAction.PaymentMethodSelected(state.payment.solneno)) },
                onCpfChanged = { cpf ->
                    onPaymentMethodAction(
                        CheckoutUiAction.TextInput(CheckoutAction.Cpf(value = cpf))
                    )
                }
            )
    }

}
