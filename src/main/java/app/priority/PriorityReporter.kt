package app.priority

import analytics.tracking.Analytics
import app.model.enums.UpdatePriority
import app.priority.mapping.PriorityMapper

class PriorityReporter(
    private val mapper: PriorityMapper,
    private val tracking: Analytics
) {
    fun reportHighPriority(currentPriority: UpdatePriority) {
        // The boolean tells the mapper whether the event is for high priority; reportLowPriority
        // passes false.
        val event = mapper.map(true, currentPriority)
        tracking.track(event)
    }

    fun reportLowPriority(currentPriority: UpdatePriority) {
        val event = mapper.map(false, currentPriority)
        tracking.track(event)
    }
}
