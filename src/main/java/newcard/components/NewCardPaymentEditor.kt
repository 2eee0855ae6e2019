/*
 * Builds the entry form for a new payment card. Holder name and card number each take a full-width
 * row, and expiry month, expiry year and CVV share one row. Each field reads its own part of
 * NewCardPaymentMethod and wraps any change in a matching NewCardAction for onNewCardAction. The
 * editor holds no state, so shown values change only when the caller passes in a new state.
 */
package newcard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.microsoft.clarity.modifiers.clarityMask
import payment2.NewCardAction
import payment2.NewCardPaymentMethod
import card.input.CardDropDownInput
import card.input.renderCardTextInput as CardTextInput
import app.ui.theme.spacing

@Composable
internal fun NewCardPaymentEditor(
    modifier: Modifier = Modifier,
    state: NewCardPaymentMethod,
    onNewCardAction: (NewCardAction) -> Unit,
) {
    Column(
        modifier = modifier.clarityMask(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
    ) {
        CardTextInput(
            state = state.holderName,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onNewCardAction(NewCardAction.HolderNameChanged(it)) },
        )
        CardTextInput(
            state = state.cardNumber,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onNewCardAction(NewCardAction.CardNumberChanged(it)) },
        )

        // All three fields have weight 1f, so after the two itemSpacing gaps each one gets a third
        // of the remaining row width.
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)) {
            CardDropDownInput(
                state = state.month,
                modifier = Modifier.weight(1f),
                onInputSelected = { onNewCardAction(NewCardAction.ExpirationMonthChanged(it)) },
            )
            CardDropDownInput(
                state = state.year,
                modifier = Modifier.weight(1f),
                onInputSelected = { onNewCardAction(NewCardAction.ExpirationYearChanged(it)) },
            )
            CardTextInput(
                state = state.cvv,
                modifier = Modifier.weight(1f),
                onValueChange = { onNewCardAction(NewCardAction.CvvChanged(it)) },
            )
        }
    }
}
