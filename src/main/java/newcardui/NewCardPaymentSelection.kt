/*
 * Lays out the new-card part of the card payment as one column whose rows depend only on the given
 * state, and keeps no state of its own. Every user action is wrapped in a CardEditorEvent and
 * handed to onSelected, so the caller owns all changes and feeds the new state back in.
 */
package newcardui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import checkbox.AppCheckbox
import com.norsania.br.R
import app.installment.ui.PaymentInstallmentSelector
import app.ui.theme.spacing
import newcard.components.NewCardPaymentEditor
import payment2.CardEditorEvent
import payment2.NewCardPaymentMethod
import ui.graphics.UiText

/**
 * The new card form of the card payment: the card fields (NewCardPaymentEditor), once the form is
 * valid the save-card checkbox, and, once installments are chosen, their selector. Field edits and the selector's tap go out as the
 * editor's events (payment2.CardEditorEvent), as checkout.card.CardPaymentViewModel handles them.
 */
@Composable
fun NewCardPaymentSelection(
    cardDropDownInputState: NewCardPaymentMethod,
    hasOtherMethods: Boolean,
    installmentSelected: UiText?,
    onSelected: (CardEditorEvent) -> Unit,
    onAddCard: () -> Unit,
) {
    // spacedBy puts space only between children that are drawn, so a hidden checkbox row or
    // selector leaves no gap.
    Column(verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)) {
        // Editor actions are wrapped in OnCardEditorAction, so one callback carries every event of
        // the form.
        NewCardPaymentEditor(
            state = cardDropDownInputState,
            onNewCardAction = { onSelected(CardEditorEvent.OnCardEditorAction(it)) },
        )
        if (cardDropDownInputState.saveCardCheckbox.isVisible) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box only mirrors isChecked; a tap sends OnSaveNewCard with the new value,
                // and the box changes only once the caller updates the state.
                AppCheckbox(
                    modifier = Modifier.testTag("checkout_new_card_save_checkbox"),
                    checked = cardDropDownInputState.saveCardCheckbox.isChecked,
                    onChecked = { onSelected(CardEditorEvent.OnSaveNewCard(it)) },
                )
                Text(text = stringResource(R.string.checkout_new_card_save), style = MaterialTheme.typography.bodySmall)
            }
        }
        // A null installmentSelected hides the selector; otherwise its text is what the selector
        // shows, and a tap sends OnClickInstallment.
        installmentSelected?.let {
            PaymentInstallmentSelector(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                onClickInstallment = { onSelected(CardEditorEvent.OnClickInstallment) },
            )
        }
    }
}
