/*
 * Holds one flag, useProgressIndicators, which defaults to true when not supplied.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

internal data class AgentConfiguration(
    val useProgressIndicators: Boolean = true
)
