/*
 * A sealed base holds the push service provider shared by two device registration bodies, each
 * with a generated Moshi adapter; both default the provider to the companion constant.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonClass

internal sealed class RegisterDeviceRequest(
    val pushServiceProvider: String
) {
    @JsonClass(generateAdapter = true)
    internal class RegisterCapabilitiesRequest(pushServiceProvider: String = PUSH_SERVICE_PROVIDER) :
        RegisterDeviceRequest(pushServiceProvider)

    @JsonClass(generateAdapter = true)
    internal class RegisterPushNotificationsRequest(val deviceToken: String, pushServiceProvider: String = PUSH_SERVICE_PROVIDER) :
        RegisterDeviceRequest(pushServiceProvider)

    companion object {
        const val PUSH_SERVICE_PROVIDER = "FCM"
    }
}
