/*
 * Renders automated conversation entries in the chat feed, choosing a composable for each payload
 * type. AutomatedEntryContainer announces the entry to accessibility services, then hands
 * RenderEntryType a row-building wrapper that it applies to most payload views. Tapping a wrapped
 * row calls openEntryUri, which repeats the payload and format checks and opens a URI only for web
 * view messages. A preview at the end renders one automated entry.
 */
package telletix.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import content.entryAnnouncement
import content.messageFormat
import content.routingResultDescription
import model.ChatFeedEntry
import preview.PreviewData
import theme.Dimensions
import views.ParticipantChangedEvent
import views.RoutingResultEntry
import views.SessionStatusEntry
import views.TextEntry
import telletix.entry.UnknownEntry
import views.WebViewEntry

/**
 * Public entry point for automated entries; RenderEntryType decides what to show, and this
 * function supplies the row that wraps each shown piece.
 */
@Composable
fun AutomatedEntryContainer(entry: ChatFeedEntry.ConversationEntry) {
    val view = LocalView.current
    val announcement = entryAnnouncement(entry)

    // Announce the entry to accessibility services whenever its announcement changes.
    LaunchedEffect(announcement) {
        announcement?.let { view.announceForAccessibility(it.text) }
    }

    // The lambda passed here replaces the default container, so each wrapped piece becomes a
    // full-width, bottom-aligned row with regular vertical padding.
    RenderEntryType(entry) { content ->
        val uriHandler = LocalUriHandler.current
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { openEntryUri(entry, uriHandler::openUri) }
                )
                .fillMaxWidth()
                .padding(vertical = Dimensions.Spacing.regular),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.Spacing.regular),
            verticalAlignment = Alignment.Bottom
        ) {
            content()
        }
    }
}

/**
 * The default container just invokes the content, so a caller that passes no wrapper gets the
 * entry views without rows. Payload types and message formats not matched below render nothing.
 */
@Composable
private fun RenderEntryType(
    entry: ChatFeedEntry.ConversationEntry,
    container: @Composable (@Composable () -> Unit) -> Unit = { it() }
) {
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            // Only text and web view formats are drawn; any other format falls to the empty
            // branch.
            when (val format = messageFormat(entry)) {
                is StaticContentFormat.TextFormat -> container {
                    TextEntry(format.text)
                }
                is StaticContentFormat.WebViewFormat -> container {
                    WebViewEntry(entry.entryId, format.title.title, format.formattedUri)
                }
                else -> {}
            }
        }
        is EntryPayload.SessionStatusChangedPayload -> {
            // This branch does not go through container, so session status entries get no row and
            // no click handling.
            SessionStatusEntry(entry.timestamp, payload.sessionStatus)
        }
        is EntryPayload.UnknownEntryPayload -> container {
            UnknownEntry(false)
        }
        is EntryPayload.ParticipantChangedPayload -> {
            // Participants with blank display names are dropped, and no Column is emitted when
            // none remain. For example, three entries with one blank name give a Column of two
            // separately wrapped rows.
            payload.entries
                .filter { it.displayName.isNotBlank() }
                .takeIf { it.isNotEmpty() }
                ?.let { participantEntries ->
                    Column {
                        participantEntries.forEach { participantEntry ->
                            container {
                                ParticipantChangedEvent(
                                    entry.timestamp,
                                    participantEntry.displayName,
                                    participantEntry.participant.roleType,
                                    participantEntry.operation
                                )
                            }
                        }
                    }
                }
        }
        is EntryPayload.RoutingResultPayload -> {
            // A null description means nothing is drawn for this routing result.
            routingResultDescription(entry)?.let { description ->
                container {
                    RoutingResultEntry(description, payload.failureType)
                }
            }
        }
        else -> {}
    }
}

/** Opens the URI of a web view message entry; other entries are ignored. */
private fun openEntryUri(entry: ChatFeedEntry.ConversationEntry, openUri: (String) -> Unit) {
    // The payload is checked first, matching the branch RenderEntryType uses before calling
    // messageFormat.
    if (entry.payload is EntryPayload.MessagePayload) {
        val format = messageFormat(entry)
        if (format is StaticContentFormat.WebViewFormat) {
            // When formattedUri is null, openUri is never called.
            format.formattedUri?.toString()?.let { openUri(it) }
        }
    }
}

/**
 * Preview only: shows the container with preview data flagged as automated.
 */
@Composable
private fun AutomatedEntryContainerPreview() {
    AutomatedEntryContainer(ChatFeedEntry.ConversationEntry(PreviewData.conversationEntry(isAutomated = true)))
}
