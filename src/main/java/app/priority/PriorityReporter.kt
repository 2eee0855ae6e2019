/*
 * Builds an update event from a priority and tracks it. The two methods differ only in the first
 * builder argument: true for high priority, false for low.
 */
package app.priority

import analytics.tracking.Analytics
import app.model.enums.UpdatePriority
import app.update2.UpdateInfoBuilder

class PriorityReporter(
    private val mapper: UpdateInfoBuilder,
    private val tracking: Analytics
) {
    fun reportHighPriority(currentPriority: UpdatePriority) {
        val event = mapper.buildUpdateInfo(true, currentPriority)
        tracking.track(event)
    }

    fun reportLowPriority(currentPriority: UpdatePriority) {
        val event = mapper.buildUpdateInfo(false, currentPriority)
        tracking.track(event)
    }
}
