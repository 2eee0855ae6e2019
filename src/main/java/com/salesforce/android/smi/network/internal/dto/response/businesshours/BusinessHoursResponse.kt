/*
 * Pairs a BusinessHoursInfo with a separately stored timestamp value.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

internal data class BusinessHoursResponse(
    val businessHoursInfo: BusinessHoursInfo,
    val timestamp: Long
)
