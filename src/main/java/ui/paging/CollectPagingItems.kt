package ui.paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.feed.TelleTixPagingState
import app.resources2.EntryUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Collects the feed's paged entries for the screen and hands each new state of them (load states
 * and the entries loaded) to [onPagingItemsUpdated], so the view model follows what the feed holds.
 */
@Composable
fun collectPagingItems(
    pagedMessageFlow: Flow<PagingData<EntryUiModel>>,
    onPagingItemsUpdated: (TelleTixPagingState) -> Unit,
): LazyPagingItems<EntryUiModel> {
    val pagingItems = pagedMessageFlow.collectAsLazyPagingItems()
    LaunchedEffect(pagingItems) {
        snapshotFlow {
            TelleTixPagingState(
                refreshState = pagingItems.loadState.refresh,
                prependState = pagingItems.loadState.prepend,
                itemSnapshotList = pagingItems.itemSnapshotList,
            )
        }.collect(onPagingItemsUpdated)
    }
    return pagingItems
}
