/*
 * Converts RegisterCapabilitiesRequest to and from a JSON object holding only pushServiceProvider.
 * fromJson reads that key if present and marks it by setting mask0 to -2. It then either calls the
 * constructor directly or, when the key was absent, passes the mask to a cached defaults
 * constructor so the class default provider is used. toJson always writes the single key.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Generated Moshi adapter for [RegisterDeviceRequest.RegisterCapabilitiesRequest].
 */
internal class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushServiceProvider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushServiceProvider")

    /**
     * Filled on the first decode that lacks pushServiceProvider and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? = null

    /**
     * 71 is the exact result length: 21 for the prefix, 49 for the qualified class name and one
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(71) {
            append("GeneratedJsonAdapter(")
            append("RegisterDeviceRequest.RegisterCapabilitiesRequest")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
        reader.beginObject()
        var pushServiceProvider: String? = null
        // Bit 0 cleared means pushServiceProvider was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here rather than falling back to the default;
                    // only an absent key gets the default.
                    pushServiceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushServiceProvider",
                        "pushServiceProvider",
                        reader
                    )
                    // -2 is -1 with bit 0 cleared, bit 0 being the position of the only
                    // constructor parameter.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // The cast below cannot fail, because mask0 becomes -2 only after a non-null value was
        // assigned.
        if (mask0 == -2) {
            return RegisterDeviceRequest.RegisterCapabilitiesRequest(
                pushServiceProvider = pushServiceProvider as String
            )
        }
        // Let the synthetic defaults constructor supply the default provider
        val localConstructor: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest> = this.constructorRef
            ?: RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With the key absent, pushServiceProvider is still null and mask0 is -1, so the set bit 0
        // tells the synthetic constructor to use the default provider instead of the null
        // argument.
        return localConstructor.newInstance(
            pushServiceProvider,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushServiceProvider")
        stringAdapter.toJson(writer, value_.pushServiceProvider)
        writer.endObject()
    }
}
