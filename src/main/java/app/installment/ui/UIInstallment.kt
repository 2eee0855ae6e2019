/*
 * Renders one installment option as a tappable row, with the option name and an interest note in a
 * left column and the price on the right. A tap hands the whole state back to onClick, and the row
 * never changes selection itself. It only restyles from state.isSelected, which turns the name,
 * note and price to Accent and makes the price bold.
 */
package app.installment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import app.installments.UIInstallmentState as InstallmentState
import app.ui.theme.Accent
import app.ui.theme.spacing
import com.norsania.br.R

@Composable
public fun UIInstallment(modifier: Modifier = Modifier, state: InstallmentState, onClick: (InstallmentState) -> Unit) {
    Row(modifier = modifier.clickable { onClick(state) }.padding(vertical = MaterialTheme.spacing.contentPadding).testTag("checkout_installment"), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Only the name uses this color. When the option is not selected, the note and price fall
        // back to dark gray instead of black.
        val color = if (state.isSelected) Accent else Color.Black
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(state.name.asString(), color = color, fontWeight = FontWeight.Normal, style = MaterialTheme.typography.titleMedium)

            Text(
                text = stringResource(
                    if (state.hasInterest) R.string.installment_with_interests else R.string.installment_without_interests
                ),
                color = if (state.isSelected) Accent else Color.DarkGray,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Text(
            text = state.price.asString(),
            color = if (state.isSelected) Accent else Color.DarkGray,
            fontWeight = if (state.isSelected) FontWeight.Bold else FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium)
    }
}
