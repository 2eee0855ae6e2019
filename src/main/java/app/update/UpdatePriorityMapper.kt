/*
 * Picks the UpdatePriority entry whose value equals priorityValue, or NO_PRIORITY when none
 * matches.
 */
package app.update

import app.model.enums.UpdatePriority
import com.norsania.norsania.model.login.AndroidAppUpdateData

class UpdatePriorityMapper {
    fun mapPriority(
        from: AndroidAppUpdateData
    ): UpdatePriority {
        return UpdatePriority.entries.find { it.value == from.priorityValue }
            ?: UpdatePriority.NO_PRIORITY
    }
}
