/*
 * Holds one flag, enableLightningTypes, which is false unless given true.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

internal data class ExperimentalConfiguration(
    val enableLightningTypes: Boolean = false
)
