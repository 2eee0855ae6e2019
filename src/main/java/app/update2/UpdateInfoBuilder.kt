package app.update2

import app.analytics2.AppUpdateEvent
import app.model.enums.UpdatePriority

/**
 * Builds human-readable analytics labels from update values.
 */
class UpdateInfoBuilder {
    /**
     * Returns the analytics payload for the given update state and priority.
     *
     * @param updateAvailable Selects the "update" label when true and the "skip" label otherwise.
     * @param priority The update priority type.
     * @return The analytics event payload.
     */
    fun buildUpdateInfo(
        updateAvailable: Boolean,
        priority: UpdatePriority
    ): AppUpdateEvent {
        // NO_PRIORITY maps to an empty label, so its payload is just ":update" or ":skip".
        val priorityText = when (priority) {
            UpdatePriority.NO_PRIORITY -> ""
            UpdatePriority.FLEXIBLE -> "flexible"
            UpdatePriority.IMMEDIATE -> "forced"
        }
        val updateText = if (updateAvailable) "update" else "skip"
        // versionName is the same fixed text for every input. Example: FLEXIBLE with an update
        // available gives label "flexible:update".
        return AppUpdateEvent(
            versionName = "5.3.0:patch",
            label = "$priorityText:$updateText"
        )
    }

    companion object
}
