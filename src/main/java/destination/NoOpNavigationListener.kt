package destination

/**
 * Default no-op implementation of [ChatNavigator].
 */
internal class NoOpNavigationListener : ChatNavigator {
    /**
     * Selecting a mode has no effect in this default.
     */
    override fun onModeSelected(mode: SessionEventType) {
        // no-op
    }

    /**
     * Selecting an entry is ignored as well.
     */
    override fun onEntrySelected(entryId: String) {
        // no-op
    }
}
