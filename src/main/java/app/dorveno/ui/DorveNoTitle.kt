/*
 * Renders the form title as a full-width, centered headline. Its text comes from titleText for the
 * given view mode, and its color comes from the pre-chat branding.
 */
package app.dorveno.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import dorveno.DorveNoViewMode
import strings.titleText
import smi.ui.theme.SmiDimens
import theme.preChatTheme

@Composable
internal fun DorveNoTitle(viewMode: DorveNoViewMode) {
    Text(
        text = titleText(viewMode),
        style = MaterialTheme.typography.headlineSmall,
        color = MaterialTheme.preChatTheme.branding.dorvenoText,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(SmiDimens.Padding.smallMedium)
            .semantics(mergeDescendants = false) {
                // A polite live region lets accessibility services announce the title when a new
                // view mode changes its text, waiting for current speech to finish.
                // mergeDescendants = false keeps it a node of its own.
                liveRegion = LiveRegionMode.Polite
            },
    )
}
