package app.checkout.pix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import checkout.ui.PaymentSelection
import payment.PaymentMethodBase as PaymentSelectionState

@Composable
fun PixPaymentSelection(
    modifier: Modifier = Modifier,
    state: PaymentSelectionState,
    onSelect: () -> Unit
) {
    // An empty content slot, so only the shared selection row is shown.
    PaymentSelection(
        modifier = modifier
            .testTag("checkout_pix_payment_section"),
        paymentMethodBase = state,
        onSelect = onSelect,
    ) {
    }
}
