package destination

/**
 * Default no-op implementation of [ChatNavigator].
 */
internal class NoOpNavigationListener : ChatNavigator {
    /**
     * Selecting a mode has no effect in this default.
     */
    override fun navigateToTelleTixOptions(mode: SessionEventType) {
        // no-op
    }

    /**
     * Selecting an entry is ignored as well.
     */
    override fun navigateToTelleTix(entryId: String) {
        // no-op
    }
}
