/*
 * Holds an estimated wait time, defaulting to not requested and zero seconds.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(
    val isEWTRequested: Boolean? = false,
    val estimatedWaitTimeInSeconds: Int? = 0
)
