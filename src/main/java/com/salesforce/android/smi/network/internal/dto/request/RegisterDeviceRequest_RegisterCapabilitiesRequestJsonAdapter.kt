package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.h_2
import com.squareup.moshi.m_2
import com.squareup.moshi.s_2
import com.squareup.moshi.v_2

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Generated Moshi adapter for [RegisterDeviceRequest.RegisterCapabilitiesRequest].
 */
internal class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(
    moshi: v_2
) : h_2<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
    /**
     * Only one name is matched; every other key goes to the skip branch.
     */
    private val options: m_2.a_2 = m_2.a_2.a("pushServiceProvider")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "pushServiceProvider")

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? = null

    override fun toString(): String =
        buildString(71) {
            append("GeneratedJsonAdapter(")
            append("RegisterDeviceRequest.RegisterCapabilitiesRequest")
            append(')')
        }

    override fun fromJson(reader: m_2): RegisterDeviceRequest.RegisterCapabilitiesRequest {
        reader.b()
        var pushServiceProvider: String? = null
        // Bit 0 cleared means pushServiceProvider was read
        var mask0 = -1
        while (reader.k()) {
            when (reader.W(options)) {
                -1 -> {
                    reader.g0()
                    reader.k0()
                }
                0 -> {
                    // A JSON null provider is rejected rather than replaced by the default; only a
                    // missing key gets the default.
                    pushServiceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushServiceProvider",
                        "pushServiceProvider",
                        reader
                    )
                    // Clearing bit 0 leaves -2; this is the only optional property, so -2 means it
                    // was present.
                    mask0 = -2
                }
            }
        }
        reader.e()
        // The provider was present and non-null, so the cast cannot fail and the plain constructor
        // is used.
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
                c_2.c
            ).also { this.constructorRef = it }
        // Reached only when the provider was absent: bit 0 of the mask is still set, so the
        // defaults constructor ignores the passed null and supplies the default.
        return localConstructor.newInstance(
            pushServiceProvider,
            mask0,
            null
        )
    }

    override fun toJson(writer: s_2, value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.u("pushServiceProvider")
        stringAdapter.toJson(writer, value_.pushServiceProvider)
        writer.o()
    }
}
