/*
 * Shows citations as a wrapping row of numbered buttons, one for each citation whose reference is
 * a link. CitationFooter walks the citations in order and skips references of any other type. It
 * passes each link's uri and label, with its position, to CitationButton. CitationButton picks the
 * text and formats it with a numbered string resource. On click, it sends the uri's string form to
 * the caller's onSelection callback.
 */
package app.chat.bubble

import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference

import app.chat.R

import smi.ui.theme.SmiDimens

@Composable
private fun CitationButton(
    index: Int,
    uri: Uri?,
    label: String?,
    onSelection: (String) -> Unit
) {
    // Without a label, the link's host is shown instead
    val displayLabel = label ?: uri?.host

    // If both the label and the host are null, no button is drawn for this citation, but its
    // number stays used.
    displayLabel?.let { text ->
        TextButton(
            onClick = { onSelection(uri.toString()) },
            content = {
                Text(
                    text = stringResource(
                        R.string.citation_label,
                        index + 1,
                        text
                    ),
                    style = MaterialTheme.typography.labelLarge
                )
            },
            shape = RoundedCornerShape(SmiDimens.Corner.button),
            contentPadding = PaddingValues(
                SmiDimens.Padding.small
            ),
            colors = ButtonDefaults.textButtonColors(
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.colorScheme.onSecondaryContainer,
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.colorScheme.onSecondaryContainer
            )
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CitationFooter(
    citationContent: CitationContent,
    onSelection: (String) -> Unit
) {
    val citations = citationContent.citations

    // Buttons wrap to a new line when the width runs out, with the same small gap between buttons
    // and between lines.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SmiDimens.Padding.small),
        horizontalArrangement = Arrangement.spacedBy(
            SmiDimens.Padding.small,
            Alignment.Start
        ),
        verticalArrangement = Arrangement.spacedBy(
            SmiDimens.Padding.small,
            Alignment.CenterVertically
        )
    ) {
        // The index counts every citation, including those that are not links
        for ((index, item) in citations.withIndex()) {
            // The safe cast gives null for any other reference type, and the next line skips
            // those.
            val reference = item.citedReference as? CitedReference.LinkCitedReference
            // For citations [link, non-link, link], the buttons are numbered 1 and 3.
            reference ?: continue

            CitationButton(
                index = index,
                uri = reference.link.uri,
                label = reference.label,
                onSelection = onSelection
            )
        }
    }
}
