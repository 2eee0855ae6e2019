/*
 * Shows a stateless delivery-note section: a black header with a white title, a centered
 * explanation, and a full-width call-to-action button. The component only forwards the button tap
 * through onWaybillButtonClick, so the caller decides what happens next.
 */
package app.refund.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.buttons.AppButton
import app.buttons.AppButtonState
import com.norsania.br.R
import ui.section.SectionHeader as SectionTitle
import ui.graphics.UiText
import app.ui.theme.spacing

/**
 * The caller's modifier reaches only the outer Column. The children build their own modifiers from
 * Modifier.
 */
@Composable
fun RefundWaybillSection(
    modifier: Modifier = Modifier,
    onWaybillButtonClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SectionTitle is an import alias for SectionHeader, and its title is passed as a
        // resource-backed UiText.
        SectionTitle(
            title = UiText.ResourceText(R.string.return_deliverynote_title),
            backgroundColor = Color.Black,
            textColor = Color.White
        )
        Text(
            modifier = Modifier.padding(MaterialTheme.spacing.contentPadding),
            text = stringResource(R.string.return_deliverynote_text),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // Padding comes after fillMaxWidth, so the button is inset by the content padding on both
        // sides instead of touching the edges.
        AppButton(
            state = AppButtonState(
                title = UiText.ResourceText(R.string.return_deliverynote_cta)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.contentPadding),
            onClick = onWaybillButtonClick
        )
    }
}
