/*
 * Renders a payment picker with three parts: a horizontal list of agreement entries, a row holding
 * an optional CVV field and an optional installment selector, and a centered link for adding a new
 * card. Every user input goes upward through the two callbacks. The composable's own state is only
 * the list's scroll position and a one-shot flag. Choosing an entry reports it and then sets the
 * flag, which animates the list back to its first item. CVV edits, installment clicks and the link
 * each become an AgreementAction.
 */
package checkout.agreement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.norsania.br.R
import ui.graphics.UiText
import checkout.agreement.model.AgreementAction
import payment.agreement.UIAgreementListState as AgreementListState
import payment.agreement.UIAgreementPaymentMethod as AgreementPaymentMethod
import card.input.renderCardTextInput as CardTextInput
import app.installment.ui.PaymentInstallmentSelector
import app.ui.theme.spacing

/**
 * Both callbacks have no defaults, so callers must always supply them, while state falls back to a
 * freshly built AgreementListState.
 */
@Composable
fun AgreementPaymentSelection(
    modifier: Modifier = Modifier,
    state: AgreementListState = AgreementListState(),
    installmentText: UiText? = null,
    onSelectAgreement: (AgreementPaymentMethod) -> Unit,
    onAgreementAction: (AgreementAction) -> Unit,
) {
    // The remembered list state keeps the scroll position across recompositions and is the handle
    // the scroll effect drives.
    val listState = rememberLazyListState()
    var scrollToStart by remember { mutableStateOf(false) }
    // After a card has been selected, scroll the list back to its first item
    if (scrollToStart) {
        // The effect exists only while scrollToStart is true; setting it false removes it from
        // composition, so each new selection re-enters with a fresh Unit key and scrolls again.
        // Without the reset a second selection would not restart the effect.
        LaunchedEffect(Unit) {
            listState.animateScrollToItem(index = 0, scrollOffset = 0)
            scrollToStart = false
        }
    }

    Column(
        modifier = modifier.testTag("checkout_agreements_payment_selection"),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
    ) {
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
        ) {
            // Items are keyed by each entry's id, so Compose tracks them by identity when the list
            // changes. Ids must be unique within state.list, because a lazy list rejects duplicate
            // keys.
            items(
                count = state.list.size,
                key = { index -> state.list[index].id }) { index ->
                val card = state.list[index]
                // The selection is forwarded before the scroll flag is set. Other actions pass
                // through unchanged.
                UIAgreement(state = card, onSelectAgreement = { selectedCard ->
                    onSelectAgreement(selectedCard)
                    scrollToStart = true
                }, onAgreementAction = { action ->
                    onAgreementAction(action)
                })
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
        ) {
            // The CVV field appears only when the state marks it visible. Each keystroke is
            // reported as CvvEntered with the new text.
            if (state.cvv.isVisible) {
                CardTextInput(
                    modifier = Modifier.weight(0.3f),
                    state = state.cvv,
                    onValueChange = { cvv ->
                        onAgreementAction(AgreementAction.CvvEntered(cvv))
                    }
                )
            }

            // The selector renders only when installmentText is non-null; its 0.7 weight pairs with the
            // CVV field's 0.3 to split the row.
            installmentText?.let {
                // Tapping the selector emits CvvCleared rather than any installment-specific
                // action.
                PaymentInstallmentSelector(
                    text = it,
                    modifier = Modifier.weight(0.7f),
                    onClickInstallment = {
                        onAgreementAction(AgreementAction.CvvCleared)
                    })
            }

            // With the CVV field shown and no selector, this spacer takes the 0.7 share so the
            // field stays at 0.3 of the row instead of stretching to full width. With neither
            // shown, the row is empty.
            if (state.cvv.isVisible && installmentText == null) {
                Spacer(modifier = Modifier.weight(0.7f))
            }
        }
        // The link uses its own remembered interaction source and a null indication, so a tap
        // shows no ripple.
        Text(
            text = stringResource(R.string.checkout_payment_agreement_newcard),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A tap on the link only reports NewCardClicked and changes no local state.
                    onAgreementAction(AgreementAction.NewCardClicked)
                }
                .testTag("checkout_new_agreement_link"),
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
