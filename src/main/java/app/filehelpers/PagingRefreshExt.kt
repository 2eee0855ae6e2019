package app.filehelpers

import h0.t0_2
import app.paging.b_2

// First visible index, clamped to the laid-out item range when the list is scrolled within it; indices below 2 count as 0
fun t0_2.currentPage(): Int {
    // Both branches start from y(); the clamp applies only when z() differs from NO_POSITION.
    val page = if (z() == NO_POSITION) {
        y()
    } else {
        // The floor of 0 keeps coerceIn valid when g() is 0, since the range would otherwise be
        // 0..-1 and coerceIn would throw.
        val maxIndex = (this.D().g() - 1).coerceAtLeast(0)
        y().coerceIn(0, maxIndex)
    }
    return if (page < MIN_TRACKED_PAGE) FIRST_PAGE else page
}

/**
 * With a threshold of 5, pages 0 to 4 are short and 5 or more are long.
 */
fun t0_2.isLongList(): Boolean = currentPage() >= LOAD_STATE_LOCK_THRESHOLD

suspend fun t0_2.refreshIfEnabled() {
    if (c()) {
        R(FIRST_PAGE)
    }
}

suspend fun t0_2.refreshIfEligible(pagingState: b_2, isEnabled: () -> Boolean) {
    val isError = pagingState.i().e().f() is k9.x_2.c_2

    // Refreshes only when enabled and the load state is an error.
    if (!isEnabled() || !isError) {
        return
    }

    refreshIfEnabled()
}

// Scrolls to the entry with the given id when it is loaded, otherwise falls back to refreshIfEnabled
suspend fun t0_2.refreshFromEntry(entryId: String?, pagingState: b_2) {
    val index = entryId?.let { pagingState.indexOfEntryId(it) }
    if (index != null) {
        R(index)
    } else {
        refreshIfEnabled()
    }
}

private const val FIRST_PAGE = 0
private const val NO_POSITION = 0
private const val MIN_TRACKED_PAGE = 2
private const val LOAD_STATE_LOCK_THRESHOLD = 5
