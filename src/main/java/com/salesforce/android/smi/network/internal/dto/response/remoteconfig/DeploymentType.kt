/*
 * Enum with one constant, Mobile. Moshi generates no adapter for it.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class DeploymentType {
    Mobile
}
