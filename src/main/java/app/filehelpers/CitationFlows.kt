/*
 * Turns the service's paged conversation entries into a paged feed of EntryUiModel items with
 * separators. Successful pages are combined with the latest conversation result, each entry is
 * mapped, then two separator passes run: one from the conversation data, one between neighbouring
 * entries.
 */
package app.filehelpers

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map

import app.resources2.EntryUiModel

import chat.feed.EntrySeparatorFactory

import client.ConversationService

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

import ui.globalstate.ConversationEntryState

fun ConversationService.citedConversationFlow(
    conversationFlow: Flow<Result<Conversation>>,
): Flow<PagingData<EntryUiModel>> {
    // Any result that is not Result.Success is dropped here, so only successful page sets reach
    // the combine step.
    val entriesFlow = pagedEntries()
        .filterIsInstance<Result.Success<PagingData<ConversationEntry>>>()
        .map { it.data }

    // combine waits until both flows have emitted once, then rebuilds the whole paged list
    // whenever either emits again.
    return entriesFlow.combine(conversationFlow) { entries, conversation ->
        entries
            .map { entry -> entry.toEntryUiModel() }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                conversation.data?.let { createFlowState().conversationSeparator(after, before, it) }
            }
            .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                createFlowState().updateAdjacent(
                    after as? ConversationEntryState.Entry,
                    before as? ConversationEntryState.Entry,
                )
                // Only this call's value becomes the separator; the updateAdjacent result just
                // above is discarded.
                createFlowState().separatorBetween(after, before)
            }
    }
}

/**
 * A new factory is built on every call, each stamped with the time of that call.
 */
private fun ConversationService.createFlowState() = EntrySeparatorFactory(
    timestamp = currentTimeMillis()
)

/**
 * Wall-clock time in epoch milliseconds.
 */
fun ConversationService.currentTimeMillis() = Date().time

fun ConversationService.getCitationStore(): MessagingRepository = MessagingRepository.getInstance(this)
