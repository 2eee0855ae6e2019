package util

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to its last item; an empty list stays where it is. */
suspend fun LazyListState.scrollToEnd() {
    val count = layoutInfo.totalItemsCount
    if (count > 0) scrollToItem(count - 1)
}
