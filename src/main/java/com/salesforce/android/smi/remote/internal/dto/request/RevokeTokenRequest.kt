/*
 * Request body with one flag, deregisterDevice, which starts false and is read-only outside the
 * class.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RevokeTokenRequest {
  var deregisterDevice: Boolean = false
    private set
}
