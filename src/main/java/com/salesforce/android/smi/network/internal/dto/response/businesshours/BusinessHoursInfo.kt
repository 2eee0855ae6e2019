/*
 * Describes a named schedule and checks whether an instant falls inside any of its windows,
 * defaulting to now.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BusinessHoursInfo(
    val name: String,
    val isActive: Boolean,
    val businessHours: List<BusinessHours>,
    val requestTimestamp: Long = Date().time
) {
    fun isWithinBusinessHours(nowMilli: Long = Date().time): Boolean {
        if (!isActive) return false

        // Both bounds are inclusive; an empty window list always yields false.
        return businessHours.any { nowMilli >= it.startTime && nowMilli <= it.endTime }
    }
}
