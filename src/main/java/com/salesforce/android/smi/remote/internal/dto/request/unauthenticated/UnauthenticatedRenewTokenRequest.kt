package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

/**
 * {
 *   "accessToken": "<accessToken>",
 *   "refreshToken": "<refreshToken>",
 *   "deviceId": "<deviceId>",
 *   "capabilitiesVersion": "<capabilitiesVersion>"
 * }
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedRenewTokenRequest(
    val accessToken: String,
    val refreshToken: String,
    val deviceId: String,
    val capabilitiesVersion: String
)
