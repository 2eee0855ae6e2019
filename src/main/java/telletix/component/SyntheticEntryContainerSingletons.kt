/*
 * Holds shared composable lambdas: the placeholder, and sample receipt and message rows whose
 * navigation callback does nothing.
 */
package telletix.component

import androidx.compose.runtime.Composable
import app.resources2.EntryUiModel
import telletix.entry.PlaceholderEntry
import java.util.Date

object SyntheticEntryContainerSingletons {
    val placeholderContent: @Composable () -> Unit = {
        PlaceholderEntry()
    }
    /**
     * Date().time is read on each composition, so the sample timestamp is the current time.
     */
    val receiptContent: @Composable () -> Unit = {
        showSyntheticEntry(EntryUiModel.Receipt(Date().time)) {}
    }

    val messageContent: @Composable () -> Unit = {
        showSyntheticEntry(EntryUiModel.Message(Date().time)) {}
    }
}
