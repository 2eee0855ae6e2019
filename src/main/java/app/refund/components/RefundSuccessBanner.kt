/*
 * Shows a full-width, centered banner confirming a completed return, with a title and a body text
 * from string resources. The background color and the shared text color come from ColorPalette,
 * and spacing comes from the theme.
 */
package app.refund.components

import androidx.compose.foundation.background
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
import com.norsania.br.R
import app.ui.theme.ColorPalette
import app.ui.theme.spacing

@Composable
fun RefundSuccessBanner(modifier: Modifier = Modifier) {
    // Background comes before both paddings, so the color also fills the padded edge. fillMaxWidth
    // comes last, so the text area fills the width left inside that padding.
    Column(
        modifier = modifier
            .background(Color(ColorPalette.getColorH().toULong()))
            .padding(horizontal = MaterialTheme.spacing.contentPadding)
            .padding(vertical = MaterialTheme.spacing.verticalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and body use the same palette color and differ only in typography style.
        Text(
            text = stringResource(R.string.return_confirmation_success_title),
            color = Color(ColorPalette.getColorM().toULong()),
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.return_confirmation_success_text),
            color = Color(ColorPalette.getColorM().toULong()),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
