package app.filehelpers

import androidx.compose.runtime.Composable
import app.chat.feed.TelleTixPagingState
import app.resources2.EntryUiModel
import dl0.h_2
import app.paging.b_2
import app.paging.c_2
import ui.globalstate.ConversationEntryState

@Composable
fun h_2.collectPagingItems(
    updateBlock: (TelleTixPagingState) -> Unit,
): b_2 {
    val pagingItems = c_2.b(this)
    // updateBlock runs on every recomposition with a fresh state.
    updateBlock(pagingItems.toFeedState())
    return pagingItems
}

fun b_2.indexOfEntry(
    predicate: (Any?) -> Boolean,
): Int? {
    val index = this.h().indexOfFirst(predicate)
    // indexOfFirst's -1 becomes null.
    return if (index >= 0) index else null
}

fun b_2.indexOfEntryId(entryId: String): Int? =
    indexOfEntry { it.matchesEntryId(entryId) }

private fun Any?.matchesEntryId(entryId: String?): Boolean =
    (this as? EntryUiModel.SystemEntryUiModel)?.entryId == entryId

fun b_2.toFeedState(): TelleTixPagingState =
    TelleTixPagingState(this.i().d(), this.i().c(), this.h())

fun b_2.getEntryAt(position: Int): EntryUiModel? =
    if (position < this.h().size) {
        j(position) as EntryUiModel?
    } else {
        null
    }

fun b_2.getReadyEntryAt(position: Int): ConversationEntryState.Entry? =
    getEntryAt(position)
        ?.takeIf { it is ConversationEntryState.Entry && it.c() }
        as? ConversationEntryState.Entry
