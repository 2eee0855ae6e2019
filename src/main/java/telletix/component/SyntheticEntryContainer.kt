/*
 * Renders one synthetic chat entry as a full-width, horizontally centered row that can be tapped.
 * showSyntheticEntry asks renderEntry to pick the inner content by entry kind, then hands that
 * content to layoutEntryContent to wrap it in the row. Receipts show the shared placeholder,
 * messages show a date break built from their timestamp, and any other kind is only logged. A tap
 * goes through onEntryClick, which calls the navigation callback only for receipts.
 */
package telletix.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources2.EntryUiModel
import telletix.entry.DateBreakEntry
import destination.SessionEventType
import smi.ui.theme.SmiDimens.Padding as SmiDimensSmall
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("SyntheticEntryContainer")

@Composable
fun showSyntheticEntry(
    entry: EntryUiModel,
    navigateToDorveNo: (navigationType: SessionEventType) -> Unit
) {
    // The row is built only if renderEntry invokes this lambda, so an entry kind it does not
    // handle produces no row and no click target.
    renderEntry(entry) { content ->
        layoutEntryContent(
            entry = entry,
            navigateToDorveNo = navigateToDorveNo,
            content = content
        )
    }
}

@Composable
private fun renderEntry(
    entry: EntryUiModel,
    content: @Composable (@Composable () -> Unit) -> Unit
) {
    when(entry) {
        is EntryUiModel.Receipt -> {
            // Receipts show the shared placeholder instead of a timestamp. Tapping one still
            // navigates; see navigateToDorveNoIfReceipt.
            content(SyntheticEntryContainerSingletons.placeholderContent)
        }
        is EntryUiModel.Message -> {
            content { renderTimestamp(entry) }
        }
        else -> {
            // The content callback is never called here, so nothing is composed for this entry.
            logger.log(Level.INFO, "Can not render incompatible entry of type: ${entry.contentType}")
        }
    }
}

@Composable
private fun renderTimestamp(entry: EntryUiModel.Message) {
    DateBreakEntry(entry.timestamp)
}

@Composable
private fun layoutEntryContent(
    entry: EntryUiModel,
    navigateToDorveNo: (navigationType: SessionEventType) -> Unit,
    content: @Composable () -> Unit
) {
    // remember keeps one interaction source across recompositions, and clickable needs an explicit
    // source when indication is set to null.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before fillMaxWidth and padding, so the tap area spans the full width
    // including the vertical padding.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                // Clicks show no ripple
                indication = null,
                onClick = { onEntryClick(entry, navigateToDorveNo) }
            )
            .fillMaxWidth()
            .padding(vertical = SmiDimensSmall.small),
        horizontalArrangement = Arrangement.spacedBy(SmiDimensSmall.small, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

private fun onEntryClick(
    entry: EntryUiModel,
    navigateToDorveNo: (navigationType: SessionEventType) -> Unit
) {
    navigateToDorveNoIfReceipt(entry, navigateToDorveNo)
}

private fun navigateToDorveNoIfReceipt(
    entry: EntryUiModel,
    navigateToDorveNo: (navigationType: SessionEventType) -> Unit
) {
    // Message entries fail this check, so tapping a message row does nothing.
    if (entry is EntryUiModel.Receipt) {
        navigateToDorveNo(SessionEventType.SubmissionReceipt)
    }
}
