/*
 * Draws a fixed contact block: a black section header above a body text, both taken from string
 * resources, with the caller's modifier as its only input.
 */
package refundsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.UiText
import ui.section.SectionHeader

/** The refund detail's contact block: how to reach customer service about the return. */
@Composable
fun ContactSection(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        SectionHeader(
            title = UiText.ResourceText(R.string.help_doubts_contact_title),
            textColor = Color.Black
        )
        // Only the body text gets the theme's medium padding; the caller's modifier applies to the
        // whole column.
        Text(
            text = stringResource(R.string.help_doubts_contact_text),
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
