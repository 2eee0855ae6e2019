/*
 * Renders the chat feed as a lazy column over paged rows and picks a view for each row: nothing, a
 * date break, a tappable receipt, or a full entry with its footer. TelleTix owns the list state
 * and the scroll effect. FeedEntry chooses the body by message type and marks inbound entries
 * read. Taps, reads and retries leave only through the passed callbacks.
 */
package telletix.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.chat.bubble.AnimatedEllipsis
import app.chat.bubble.InboundFooter
import app.chat.bubble.OutboundFooter
import app.chat.feed.ProgressIndicatorManager
import app.filehelpers.attachmentType
import app.filehelpers.getTextContent
import app.resources2.EntryUiModel
import ui.globalstate.ConversationEntryState
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import destination.SessionEventType
import smi.ui.theme.SmiDimens
import telletix.entry.DateBreakEntry
import telletix.entry.FormMessageEntry
import telletix.entry.QuickRepliesEntry
import telletix.entry.TextEntry
import telletix.entry.UnknownEntry

/**
 * The conversation's feed: its rows oldest first ([pagingItems]; a date break or an entry), each
 * entry with its footer (the user's: its delivery status, or a tap to resend a failed one; the other
 * side's: its sender, and read as it shows), the typing indicator ([typingIndicator]; the progress
 * indicator [progressIndicator] too when [useProgressIndicators]), scrolled to the newest row ([lastEntry])
 * or to [entryId]. A form entry opens the form ([navigateToForm]), an attachment its viewer
 * ([navigateToRenveNor]), a pre-chat receipt the submitted form ([navigateToDorveNo]), a quick reply is sent ([onSelection]).
 */
@Composable
internal fun ColumnScope.TelleTix(
    pagingItems: LazyPagingItems<EntryUiModel>,
    progressIndicator: ProgressIndicatorManager.Indicator?,
    typingIndicator: ProgressIndicatorManager.Indicator?,
    entryId: String?,
    lastEntry: EntryUiModel?,
    useProgressIndicators: Boolean,
    configuration: AttachmentConfiguration,
    navigateToDorveNo: (SessionEventType) -> Unit,
    navigateToRenveNor: (String) -> Unit,
    navigateToForm: (String) -> Unit,
    onRead: (EntryUiModel.SystemEntryUiModel) -> Unit,
    onRetry: (EntryUiModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // Remembered across recompositions, so the scroll position survives new pages; the effect
    // below moves it.
    val listState = rememberLazyListState()
    // The typing indicator is enough on its own; the progress indicator counts only when
    // useProgressIndicators is true, and a null indicator counts as hidden.
    val showIndicator = typingIndicator?.isShown == true || (useProgressIndicators && progressIndicator?.isShown == true)

    // The newest row shows when a row comes in; an entry the feed was opened at shows first.
    LaunchedEffect(pagingItems.itemCount, lastEntry, entryId) {
        // Finds the first row whose entry id equals entryId; peek reads without asking paging for
        // more pages. With no entryId or no match, the target falls back to the last index: 10
        // rows give 9.
        val target = entryId?.let { id ->
            (0 until pagingItems.itemCount).firstOrNull { (pagingItems.peek(it) as? EntryUiModel.SystemEntryUiModel)?.entryId == id }
        } ?: (pagingItems.itemCount - 1)
        // An empty feed gives a target of -1, so the scroll is skipped.
        if (target >= 0) listState.scrollToItem(target)
    }

    // weight(1f) gives the list all the height the parent column has left, so the column's other
    // children keep their own size.
    LazyColumn(
        state = listState,
        modifier = Modifier.weight(1f).fillMaxWidth(),
        contentPadding = PaddingValues(SmiDimens.Padding.small),
        verticalArrangement = Arrangement.spacedBy(SmiDimens.Padding.small),
    ) {
        // Unlike peek, indexing pagingItems tells paging that this index was reached, which can
        // fetch the next page; a row that has not loaded yet is null.
        items(pagingItems.itemCount) { index ->
            when (val row = pagingItems[index]) {
                // The service's notices without a row of their own (acknowledgements, the conversation's close, ...)
                is ConversationEntryState.OtherEntry -> Unit
                is EntryUiModel.SystemEntryUiModel -> FeedEntry(
                    entry = row,
                    configuration = configuration,
                    navigateToRenveNor = navigateToRenveNor,
                    navigateToForm = navigateToForm,
                    onRead = onRead,
                    onRetry = onRetry,
                    onSelection = onSelection,
                )
                is EntryUiModel.Message -> DateBreakEntry(timestamp = row.timestamp)
                is EntryUiModel.Receipt -> Box(Modifier.clickable { navigateToDorveNo(SessionEventType.SubmissionReceipt) }) {
                    // Receipts reuse the date break with showDate off, and the whole box is the
                    // tap target that opens the submitted pre-chat form.
                    DateBreakEntry(timestamp = row.timestamp, showDate = false)
                }
                // Paging has not loaded this row yet, so the slot draws nothing.
                null -> Unit
            }
        }
        // The indicator comes after every row, so it sits at the bottom; the scroll effect never
        // targets it, because targets stop at itemCount - 1.
        if (showIndicator) {
            item { AnimatedEllipsis() }
        }
    }
}

/**
 * Draws one entry's body and then its footer; isOutbound decides read marking, text alignment and
 * which footer shows.
 */
@Composable
private fun FeedEntry(
    entry: EntryUiModel.SystemEntryUiModel,
    configuration: AttachmentConfiguration,
    navigateToRenveNor: (String) -> Unit,
    navigateToForm: (String) -> Unit,
    onRead: (EntryUiModel.SystemEntryUiModel) -> Unit,
    onRetry: (EntryUiModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // Entries sent by the local user count as outbound.
    val isOutbound = entry.sender.isLocal
    if (!isOutbound) {
        // Keyed on the identifier, so onRead fires when the row enters composition and runs again
        // only if the row re-enters or the identifier changes.
        LaunchedEffect(entry.identifier) { onRead(entry) }
    }
    // A null message falls to the else branch, where the text content alone chooses between a text
    // row and UnknownEntry.
    when (val message = entry.message) {
        is Message.FormMessage -> (message.content as? FormFormat.InputsFormat)?.let { form ->
            Box(Modifier.clickable { navigateToForm(entry.entryId) }) {
                // isSelected is fixed at false; the surrounding box opens the form by entry id
                // when tapped.
                FormMessageEntry(entryId = entry.entryId, title = form.formTitle.title, isSelected = false)
            }
        } ?: UnknownEntry(isHighlighted = false)
        is Message.ChoicesMessage -> {
            // The prompt text shows even when empty. Quick replies follow only for
            // QuickRepliesFormat content; other choice formats show the text alone.
            TextEntry(isOutbound = isOutbound, entryId = entry.entryId, text = entry.getTextContent().orEmpty())
            (message.content as? ChoicesFormat.QuickRepliesFormat)?.let { replies ->
                QuickRepliesEntry(optionItems = replies.optionItems, message = message, onSelection = onSelection)
            }
        }
        else -> when (val text = entry.getTextContent()) {
            // An entry with no text content shows as unknown, even if it has attachments.
            null -> UnknownEntry(isHighlighted = false)
            else -> Box(
                Modifier.clickable(enabled = message?.content is StaticContentFormat.AttachmentsFormat) {
                    (message?.content as? StaticContentFormat.AttachmentsFormat)?.attachments?.firstOrNull()?.let { navigateToRenveNor(it.id) }
                }
            ) {
                // The surrounding box takes taps only for attachment content, and then opens the
                // first attachment's id; with an empty attachment list a tap does nothing.
                TextEntry(isOutbound = isOutbound, entryId = entry.entryId, text = text)
            }
        }
    }
    // A tap on the footer retries only when the status is Error; otherwise the box ignores taps.
    if (isOutbound) {
        Box(
            Modifier.clickable(enabled = entry.status == ConversationEntryStatus.Error) { onRetry(entry) }
        ) {
            // error is passed as null, so a failure reaches the footer through status alone.
            OutboundFooter(
                status = entry.status,
                timestamp = entry.timestamp,
                error = null,
                attachmentConfiguration = configuration,
                type = entry.attachmentType,
            )
        }
    } else {
        // Inbound entries show their sender and time and offer no retry.
        InboundFooter(name = entry.senderDisplayName, timestamp = entry.timestamp)
    }
}
