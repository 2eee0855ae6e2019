/*
 * Shows the shipping instructions block as a full-width, start-aligned column: a black section
 * header above a body-medium paragraph, both from string resources.
 */
package refund.components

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
import com.norsania.br.R
import app.ui.theme.spacing
import ui.graphics.UiText
import ui.section.SectionHeader

@Composable
fun RefundInstructionsSection(modifier: Modifier = Modifier) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.fillMaxWidth()
    ) {

        // The header takes an unresolved UiText resource reference, while the paragraph below
        // resolves its string here with stringResource.
        SectionHeader(
            UiText.ResourceText(R.string.return_shippinginstructions_title),
            textColor = Color.Black,
        )
        // A fresh Modifier pads the paragraph on all sides; the caller's modifier affects only the
        // column.
        Text(
            text = stringResource(id = R.string.return_shippinginstructions_text),
            modifier = Modifier
                .padding(MaterialTheme.spacing.regular),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
