/*
 * Collects a paging flow while pushing a TelleTixPagingState snapshot to the caller, and finds or
 * reads entries by id or position. Lookups search itemSnapshotList, so they see only loaded items,
 * and give null instead of -1.
 */
package app.filehelpers

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.feed.TelleTixPagingState
import app.resources2.EntryUiModel
import kotlinx.coroutines.flow.Flow
import ui.globalstate.ConversationEntryState

@Composable
fun Flow<PagingData<EntryUiModel>>.collectPagingItems(
    updateBlock: (TelleTixPagingState) -> Unit,
): LazyPagingItems<EntryUiModel> {
    val pagingItems = this.collectAsLazyPagingItems()
    // Runs on every recomposition, passing the refresh and prepend load states plus the current
    // snapshot.
    updateBlock(pagingItems.toFeedState())
    return pagingItems
}

fun LazyPagingItems<EntryUiModel>.indexOfEntry(
    predicate: (Any?) -> Boolean,
): Int? {
    // The predicate takes Any? because snapshot slots can be null placeholders.
    val index = this.itemSnapshotList.indexOfFirst(predicate)
    return if (index >= 0) index else null
}

fun LazyPagingItems<EntryUiModel>.indexOfEntryId(entryId: String): Int? =
    indexOfEntry { it.matchesEntryId(entryId) }

/**
 * Only SystemEntryUiModel entries can match; other types give null, never equal to the non-null id
 * from indexOfEntryId.
 */
private fun Any?.matchesEntryId(entryId: String?): Boolean =
    (this as? EntryUiModel.SystemEntryUiModel)?.entryId == entryId

fun LazyPagingItems<EntryUiModel>.toFeedState(): TelleTixPagingState =
    TelleTixPagingState(this.loadState.refresh, this.loadState.prepend, this.itemSnapshotList)

fun LazyPagingItems<EntryUiModel>.getEntryAt(position: Int): EntryUiModel? =
    if (position < this.itemSnapshotList.size) {
        // Indexing LazyPagingItems, unlike reading the snapshot, tells paging the item was
        // accessed and may trigger a load.
        this[position]
    } else {
        null
    }

/**
 * Null unless the entry is a ConversationEntryState whose isFinished is true.
 */
fun LazyPagingItems<EntryUiModel>.getReadyEntryAt(position: Int): ConversationEntryState? =
    getEntryAt(position)
        ?.takeIf { it is ConversationEntryState && it.isFinished() }
        as? ConversationEntryState
