/*
 * Shows two centered lines in a full-width column, a bold titleLarge heading over a bodyMedium
 * message, both read from string resources, with the theme's small spacing between them.
 */
package app.checkout.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.spacing
import com.norsania.br.R

/** The order confirmation list's first item: the thank-you title and the "order received" line. */
@Composable
fun OrderConfirmationHeader(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its settings apply before the full width and the test
    // tag that UI tests use to find the header.
    Column(
        modifier = modifier.fillMaxWidth().testTag("order_confirmation_header"),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // Each Text also fills the width because textAlign centers text only within the Text's own
        // bounds.
        Text(
            text = stringResource(R.string.order_confirmation_title),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.order_confirmation_message),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
