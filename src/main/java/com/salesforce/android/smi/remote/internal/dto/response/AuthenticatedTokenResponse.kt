/*
 * An immutable accessToken and lastEventId pair implementing AuthorizationTokenResponse, which
 * Moshi handles through AuthenticatedTokenResponseJsonAdapter.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedTokenResponse(
    override val accessToken: String,
    override val lastEventId: String
) : AuthorizationTokenResponse
