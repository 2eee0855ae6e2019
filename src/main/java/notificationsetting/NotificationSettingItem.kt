/*
 * Renders one selectable notification option as a row with a radio button, a bold title and an
 * optional message below it. Taps on the whole row and taps on the radio button both go through
 * private helpers that call onOptionSelected only when the option is not already selected. Tapping
 * the current choice again therefore does nothing. No selection state is kept here, so the caller
 * must pass a new state with isSelected updated for the button to change.
 */
package notificationsetting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import app.ui.theme.Secondary
import app.ui.theme.spacing

@Composable
fun NotificationSettingItem(
    modifier: Modifier = Modifier,
    state: UINotificationSettingItemState,
    onOptionSelected: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(interactionSource = null, indication = null, onClick = { onRowClick(state, onOptionSelected) })
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.defaultSpace),
        verticalAlignment = Alignment.Top
    ) {
        RadioButton(
            modifier = Modifier.size(MaterialTheme.spacing.regularSpace),
            selected = state.isSelected,
            onClick = { onRadioButtonClick(state, onOptionSelected) },
            colors = RadioButtonDefaults.colors(
                selectedColor = Secondary
            )
        )

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.title.asString(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )

            // The message is drawn only when it is non-null, and this check lets the next line
            // call asString without a safe call.
            if (state.message != null) {
                Text(
                    text = state.message.asString(),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

private fun onRowClick(
    state: UINotificationSettingItemState,
    onOptionSelected: () -> Unit
) {
    // Selection is reported only for an unselected option, so tapping the chosen row never fires
    // onOptionSelected twice.
    if (!state.isSelected) {
        onOptionSelected()
    }
}

private fun onRadioButtonClick(
    state: UINotificationSettingItemState,
    onOptionSelected: () -> Unit
) {
    // This applies the same rule as onRowClick, so the button and the row behave alike.
    if (!state.isSelected) {
        onOptionSelected()
    }
}
