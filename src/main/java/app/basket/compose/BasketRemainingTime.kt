/*
 * Shows a full-width black bar with a countdown label followed by the remaining time, both in red.
 * The time arrives already formatted and is displayed exactly as given, in bold.
 */
package app.basket.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.spacing
import com.norsania.br.R

@Composable
fun BasketRemainingTime(remainingTime: String) {
    // spacedBy with CenterHorizontally keeps the two texts extraSmall apart and centres them as
    // one group within the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(horizontal = MaterialTheme.spacing.m)
            .padding(vertical = MaterialTheme.spacing.s),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall, Alignment.CenterHorizontally),
    ) {
        // The label text comes from the basket_countdown string resource, so it follows the device
        // language.
        Text(
            text = stringResource(R.string.basket_countdown),
            color = Color.Red,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = remainingTime,
            color = Color.Red,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
