/*
 * Renders the Solneno payment option in checkout through the shared PaymentSelection, passing the
 * method state and, as extra content, a column with a CPF input masked from Clarity session
 * recordings plus a list of three fixed instruction messages. The composable keeps no state of its
 * own: selection and CPF edits go upward only through the two callbacks, so the caller owns and
 * must feed back the state.
 */
package checkout.solneno

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import checkout.ui.PaymentSelection
import app.solneno.UISolnenoPaymentMethod as CheckoutParams
import com.microsoft.clarity.modifiers.clarityMask
import com.norsania.br.R
import app.form.input.NorsaniaTextInput
import app.checkout.ui.EnumeratedTextList
import app.ui.theme.spacing
import ui.graphics.UiText

/**
 * State arrives under the CheckoutParams alias for UISolnenoPaymentMethod and is passed whole as
 * paymentMethodBase, while its cpf field also drives the input.
 */
@Composable
internal fun SolnenoPaymentSelection(
    modifier: Modifier = Modifier,
    state: CheckoutParams,
    onSelect: () -> Unit,
    onCPFChanged: (String) -> Unit
) {
    // The testTag values here and below are the identifiers Compose UI tests match on, so renaming
    // any of them changes what such tests can find.
    PaymentSelection(
        modifier = modifier.testTag("checkout_solneno_payment_section"),
        paymentMethodBase = state,
        onSelect = onSelect,
        extra = {
            Column(
                modifier = Modifier.testTag("checkout_solneno_payment_section_expanded"),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
            ) {
                // The CPF value comes from state.cpf (its input type gives the number keyboard); edits are only reported through
                // onCPFChanged, so the caller must update that state for typed digits to show.
                NorsaniaTextInput(
                    state = state.cpf,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clarityMask()
                        .testTag("checkout_solneno_cpf_input"),
                    onValueChange = { cpf -> onCPFChanged(cpf) }
                )
                // The three messages are fixed resource texts passed in this order and never
                // depend on state or the CPF value.
                EnumeratedTextList(
                    list = listOf(
                        UiText.ResourceText(R.string.solneno_checkout_link_message_1),
                        UiText.ResourceText(R.string.solneno_checkout_link_message_2),
                        UiText.ResourceText(R.string.solneno_checkout_link_message_3)
                    )
                )
            }
        }
    )
}
