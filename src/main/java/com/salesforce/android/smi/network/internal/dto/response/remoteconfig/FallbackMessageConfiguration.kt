/*
 * Maps the JSON keys isFallbackMessageEnabled and fallbackMessageContent to isEnabled and content.
 * By default it is disabled and content is null.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.Json

internal data class FallbackMessageConfiguration(
    @Json(name = "isFallbackMessageEnabled")
    val isEnabled: Boolean = false,

    @Json(name = "fallbackMessageContent")
    val content: String? = null
)
