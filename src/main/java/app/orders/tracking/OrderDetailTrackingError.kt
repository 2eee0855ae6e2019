/*
 * Renders a full-width error message with a retry button beneath it. Nothing is retried or stored
 * here: the button passes each click straight to onRetry, so the caller decides what retrying
 * does.
 */
package app.orders.tracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.UiText

/**
 * Error message for the order tracking with a button to retry.
 */
@Composable
fun OrderDetailTrackingError(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the content fills the width left inside the medium
    // spacing on every side.
    Column(
        modifier = modifier
            .padding(
                all = MaterialTheme.spacing.medium
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The text fills the full width, so TextAlign.Center centres it even though the column
        // aligns its children to the start.
        Text(
            text = stringResource(id = R.string.orders_error),
            modifier = Modifier
                .fillMaxWidth(),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        // The large top spacing separates the button from the message, and the title is passed as
        // a resource-backed UiText for AppButton to show.
        AppButton(
            state = AppButtonState(
                title = UiText.ResourceText(R.string.try_again)
            ),
            modifier = Modifier
                .padding(
                    top = MaterialTheme.spacing.large
                )
                .fillMaxWidth(),
            onClick = onRetry
        )
    }
}
