/*
 * Converts RegisterPushNotificationsRequest to and from a JSON object with deviceToken and
 * pushServiceProvider. fromJson requires deviceToken and tracks only pushServiceProvider in mask0.
 * When the provider was read, the constructor is called directly; otherwise the mask goes to a
 * cached defaults constructor so the class default fills in the provider. toJson writes both keys
 * in option order.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Generated Moshi adapter for [RegisterDeviceRequest.RegisterPushNotificationsRequest].
 */
internal class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
    /**
     * Index 0 is deviceToken and index 1 is pushServiceProvider, matching the when branches and
     * bit 1 in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "pushServiceProvider")

    /**
     * One String adapter serves both properties; the name argument is used only for error
     * reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceToken")

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

    /**
     * 76 is the exact result length: a 21-character prefix, a 54-character qualified class name
     * and one parenthesis.
     */
    override fun toString(): String =
        buildString(76) {
            append("GeneratedJsonAdapter(")
            append("RegisterDeviceRequest.RegisterPushNotificationsRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
        reader.beginObject()
        var deviceToken: String? = null
        var pushServiceProvider: String? = null
        // Bit 1 cleared means pushServiceProvider was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // deviceToken is never tracked in the mask: a null value fails here, and an absent
                // key fails after the loop with a missing-property error.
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
                    // -3 is -1 with bit 1 cleared, bit 1 being the position of pushServiceProvider
                    // among the constructor parameters.
                    mask0 = -3
                }
            }
        }
        reader.endObject()
        // This branch is reached only with a non-null provider, so the cast holds; deviceToken is
        // still checked for absence.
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when pushServiceProvider was absent: it is passed as null with mask0 at -1,
        // and the set bit 1 makes the synthetic constructor use the default provider.
        return localConstructor.newInstance(
            deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
            pushServiceProvider,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
        // Null input throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("pushServiceProvider")
        stringAdapter.toJson(writer, value_.pushServiceProvider)
        writer.endObject()
    }
}
