package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.h_2
import com.squareup.moshi.m_2
import com.squareup.moshi.s_2
import com.squareup.moshi.v_2

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Generated Moshi adapter for [RegisterDeviceRequest.RegisterPushNotificationsRequest].
 */
internal class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
    moshi: v_2
) : h_2<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
    private val options: m_2.a_2 = m_2.a_2.a("deviceToken", "pushServiceProvider")

    /**
     * One String adapter serves both properties, since both are non-null strings.
     */
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "deviceToken")

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

    override fun toString(): String =
        buildString(76) {
            append("GeneratedJsonAdapter(")
            append("RegisterDeviceRequest.RegisterPushNotificationsRequest")
            append(')')
        }

    override fun fromJson(reader: m_2): RegisterDeviceRequest.RegisterPushNotificationsRequest {
        reader.b()
        var deviceToken: String? = null
        var pushServiceProvider: String? = null
        // Bit 1 cleared means pushServiceProvider was read
        var mask0 = -1
        while (reader.k()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.g0()
                    reader.k0()
                }
                // deviceToken is required and non-null: an explicit null fails here, and a missing
                // key fails once the object ends.
                0 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceToken",
                    "deviceToken",
                    reader
                )
                1 -> {
                    pushServiceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushServiceProvider",
                        "pushServiceProvider",
                        reader
                    )
                    // Clearing bit 1 gives -3; deviceToken is required and has no bit, so -3 means
                    // the provider was read.
                    mask0 = -3
                }
            }
        }
        reader.e()
        // Both values are known here, so the plain constructor can be used without reflection.
        if (mask0 == -3) {
            return RegisterDeviceRequest.RegisterPushNotificationsRequest(
                deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
                pushServiceProvider = pushServiceProvider as String
            )
        }
        // Let the synthetic defaults constructor supply the default provider
        val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest> = this.constructorRef
            ?: RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                c_2.c
            ).also { this.constructorRef = it }
        // The provider is still null here, and the set bit 1 tells the defaults constructor to use
        // its default instead.
        return localConstructor.newInstance(
            deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
            pushServiceProvider,
            mask0,
            null
        )
    }

    override fun toJson(writer: s_2, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.u("deviceToken")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.u("pushServiceProvider")
        stringAdapter.toJson(writer, value_.pushServiceProvider)
        writer.o()
    }
}
