package com.norsania.remote.model.orders

import androidx.annotation.Keep
import nm.c_2

/**
 * A missing "status_tracking" key falls back to the empty list, never null.
 */
@Keep
data class OrderTrackingHistoryRemote(
    @c_2("status_tracking") val steps: List<OrderTrackingStepRemote> = emptyList()
)
