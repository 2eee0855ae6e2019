/*
 * Shows the input field's pending attachments as a horizontally scrolling row of previews, each
 * with a close badge that reports its list index to the caller through onIndexRemoved. A
 * size-keyed effect scrolls the row to its end when attachments are added, while a remembered
 * flag, cleared by the close button just before the callback, lets the next size change skip that
 * scroll. Image and video attachments are drawn through AttachmentRendering inside a Card, other
 * types as a FileIcon, and entries that are null or lack a mime type take up an empty slot.
 */
package telletix.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.chat.bubble.Attachment
import app.chat.bubble.AttachmentRendering
import smi.ui.theme.SmiDimens
import ui.R
import util.MimeTypes
import util.scrollToEnd

/** Renders the attachments of the input field in a horizontal row. */
@Composable
fun InputFieldAttachments(
    attachments: List<Attachment?>,
    onIndexRemoved: (attachmentIndex: Int) -> Unit,
) {
    // Use rememberLazyListState to track the scrollable state of the LazyRow
    val listState = rememberLazyListState()

    // Whether the row scrolls to its end when the number of attachments changes; a removal turns it off once
    val isVisible = remember { mutableStateOf(true) }

    // Runs on first composition and again each time the list size changes, e.g. adding a third
    // attachment (2 to 3) scrolls so the new item is visible, whereas a removal (3 to 2) finds the
    // flag false and leaves the scroll position alone.
    LaunchedEffect(attachments.size) {
        if (isVisible.value) {
            listState.scrollToEnd()
        }
        // Reset after the check so only the single size change that follows a removal skips
        // scrolling; if a removal does not change the size, the flag stays false until the size
        // next changes.
        isVisible.value = true
    }

    // The semantics block makes the row one traversal group for screen readers, announces content
    // changes politely without interrupting speech, and exposes a fixed tag for UI tests.
    LazyRow(
        modifier = Modifier
            .semantics {
                isTraversalGroup = true
                liveRegion = LiveRegionMode.Polite
                testTag = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"
            }
            .padding(start = SmiDimens.Padding.small, end = SmiDimens.Padding.small),
        state = listState
    ) {
        // Items are created by count and addressed by position, so the index given to
        // onIndexRemoved is the attachment's current position in the list.
        items(attachments.size) { index ->
            Box(
                modifier = Modifier.sizeIn(maxHeight = SmiDimens.Size.xxLarge),
                contentAlignment = Alignment.TopEnd
            ) {
                val attachment = attachments[index]
                // A null attachment or a null mime type renders only the empty sized Box, with no
                // preview and no remove badge; past this check both values are used as non-null.
                if (attachment?.mimeType != null) {
                    BadgedBox(
                        badge = {
                            Badge(
                                modifier = Modifier.size(SmiDimens.Size.small),
                                containerColor = MaterialTheme.colorScheme.error,
                                contentColor = MaterialTheme.colorScheme.onError
                            ) {
                                // The flag is cleared before the callback so that, when the
                                // resulting shrink of the list restarts the effect, the row is not
                                // scrolled to its end.
                                IconButton(
                                    onClick = {
                                        isVisible.value = false
                                        onIndexRemoved(index)
                                    }
                                ) {
                                    Icon(
                                        Icons.Filled.Close,
                                        stringResource(R.string.remove_attachment_description),
                                        Modifier
                                            .fillMaxSize()
                                            .semantics {
                                                // The badge, badged box and preview of one
                                                // attachment share its index as traversal index, so
                                                // within the group screen readers visit attachments
                                                // in list order.
                                                traversalIndex = index.toFloat()
                                            }
                                    )
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(top = SmiDimens.Padding.small, end = SmiDimens.Padding.small)
                            .semantics {
                                traversalIndex = index.toFloat()
                            }
                    ) {
                        // Only images and videos get a visual preview; every other mime type falls
                        // through to the file icon branch.
                        if (MimeTypes.isImage(attachment.mimeType) ||
                            MimeTypes.isVideo(attachment.mimeType)
                        ) {
                            Card {
                                // FillHeight scales the preview to the height of the item, which
                                // sizeIn above caps at SmiDimens.Size.xxLarge.
                                AttachmentRendering(
                                    Modifier
                                        .wrapContentSize()
                                        .semantics {
                                            traversalIndex = index.toFloat()
                                        },
                                    attachment.uri,
                                    ContentScale.FillHeight,
                                    contentDescription = stringResource(R.string.attachment_preview_description)
                                )
                            }
                        } else {
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .semantics {
                                        traversalIndex = index.toFloat()
                                    }
                            ) {
                                FileIcon(
                                    Modifier.size(SmiDimens.Size.large),
                                    attachment.mimeType,
                                    attachment.mimeType
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
