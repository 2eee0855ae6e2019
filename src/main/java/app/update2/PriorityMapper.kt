package app.update2

import app.model.enums.UpdatePriority

/**
 * Maps an update priority to its numeric priority code.
 */
class PriorityMapper {
    /**
     * Returns the priority code for the given update priority.
     *
     * @param updatePriority The app-level update priority.
     * @return The priority code, or null for [UpdatePriority.NO_PRIORITY].
     */
    fun toPriorityCode(updatePriority: UpdatePriority): Int? {
        // NO_PRIORITY has no code and returns null, so callers must handle that case. FLEXIBLE
        // maps to 0 and IMMEDIATE to 1.
        return when (updatePriority) {
            UpdatePriority.NO_PRIORITY -> null
            UpdatePriority.FLEXIBLE -> 0
            UpdatePriority.IMMEDIATE -> 1
        }
    }
}
