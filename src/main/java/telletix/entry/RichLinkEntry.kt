package telletix.entry

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.chat.bubble.MessageBubble

/**
 * A link in the chat feed: a bubble with the link's title and, under it, its host; a tap opens the
 * link. An agent's link has the bubble's tail; another (a system web view) has none. With a null
 * uri only the title shows and nothing opens.
 */
@Composable
internal fun RichLinkEntry(
    isAgent: Boolean,
    entryId: String,
    title: String,
    uri: Uri?,
) {
    val uriHandler = LocalUriHandler.current
    val modifier = if (uri != null) Modifier.clickable { uriHandler.openUri(uri.toString()) } else Modifier

    MessageBubble(
        modifier = modifier,
        isOutbound = false,
        entryId = entryId,
        hasTail = isAgent,
    ) {
        Column {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            uri?.let {
                Text(
                    text = it.host ?: it.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
