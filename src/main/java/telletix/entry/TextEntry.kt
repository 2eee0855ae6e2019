package telletix.entry

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import app.chat.bubble.CitationFooter
import app.chat.bubble.MessageBubble
import app.filehelpers.insertInlineCitations
import app.locals.LocalLabelHolder
import markdown.MarkdownRoot

/**
 * An entry in the chat feed containing a message bubble.
 *
 * @param isOutbound Indicates if the entry originated from the user.
 * @param entryId The id of this entry within the chat feed.
 * @param text The text to display in the message bubble.
 * @param content The optional citation content associated with the entry.
 * @param testTag The optional test tag for the entry.
 */
@Composable
public fun TextEntry(
    isOutbound: Boolean,
    entryId: String,
    text: String,
    content: CitationContent? = null,
    testTag: String? = null
) {
    // With a test tag the bubble is found by that tag; without one the whole bubble is marked
    // invisible to accessibility services.
    val semantics = if (testTag != null) {
        Modifier.semantics { this.testTag = testTag }
    } else {
        Modifier.semantics { invisibleToUser() }
    }
    // Composition locals can only be read in a composable scope, so the handler is read here and
    // passed to the footer as a method reference.
    val uriHandler = LocalUriHandler.current

    MessageBubble(
        modifier = Modifier.then(semantics),
        isOutbound = isOutbound,
        entryId = entryId,
        content = {
            // The text color depends on whether the entry is outbound or inbound.
            val textLabelColor = when {
                isOutbound -> MaterialTheme.colorScheme.onPrimary
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            Column {
                // Providing the style here lets the markdown text below take the
                // direction-specific color without a color argument.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyLarge.copy(color = textLabelColor)
                ) {
                    val labelHolder = LocalLabelHolder.current
                    // When citation content is present, citations are inserted into the displayed
                    // text; otherwise the text is shown unchanged.
                    val inlineLabel = content?.let { it.insertInlineCitations(text) } ?: text
                    // The label holder gets the plain text, not the one with inline citations.
                    labelHolder.labelled(text) {
                        MarkdownRoot(content = inlineLabel, isTheaterChatEnabled = false)
                    }
                }
                // The footer needs at least one citation: null content or an empty citation list
                // shows no footer.
                if (content != null && content.citations.isNotEmpty()) {
                    CitationFooter(
                        citationContent = content,
                        onSelection = uriHandler::openUri
                    )
                }
            }
        }
    )
}
