package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonClass

/**
 * {
 *   "orgId": "<orgId>",
 *   "developerName": "<developerName>",
 *   "deviceId": "<deviceId>",
 *   "capabilitiesVersion": "<capabilitiesVersion>"
 * }
 */
@JsonClass(generateAdapter = true)
internal data class UnauthenticatedTokenRequest(
    override val orgId: String,
    override val developerName: String,
    override val deviceId: String,
    override val capabilitiesVersion: String
) : AuthorizationTokensRequest
