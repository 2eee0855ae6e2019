/*
 * Request bodies for device registration. A sealed base holds pushServiceProvider, and of its two
 * subclasses one adds deviceToken. Both default the provider to PUSH_SERVICE_PROVIDER.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

internal sealed class RegisterDeviceRequest(
    val pushServiceProvider: String
) {
    @JsonClass(generateAdapter = true)
    internal class RegisterPushNotificationsRequest(
        val deviceToken: String,
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(pushServiceProvider)

    @JsonClass(generateAdapter = true)
    internal class RegisterCapabilitiesRequest(pushServiceProvider: String = PUSH_SERVICE_PROVIDER) :
        RegisterDeviceRequest(pushServiceProvider)

    internal companion object {
        internal const val PUSH_SERVICE_PROVIDER = "FCM"
    }
}
