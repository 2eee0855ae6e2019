package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.h_2
import com.squareup.moshi.m_2
import com.squareup.moshi.s_2
import com.squareup.moshi.v_2
import com.squareup.moshi.z_2

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Generated Moshi adapter for [FileEntryRequest].
 */
internal class FileEntryRequestJsonAdapter(moshi: v_2) : h_2<FileEntryRequest>() {
    /**
     * Option indices follow this order, and the bit positions in fromJson's mask depend on it, so
     * reordering names breaks the mask checks.
     */
    private val options: m_2.a_2 = m_2.a_2.a("id", "fileId", "channelAddressIdentifier", "message", "inReplyToMessageId", "routingAttributes", "isNewMessagingSession")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, emptySet(), "channelAddressIdentifier")
    private val nullableMapOfStringAnyAdapter: h_2<kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>?> = moshi.f(
        z_2.j(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "routingAttributes"
    )
    private val nullableBooleanAdapter: h_2<Boolean?> = moshi.f(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<FileEntryRequest>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("FileEntryRequest")
        append(')')
    }

    override fun fromJson(reader: m_2): FileEntryRequest {
        reader.b()
        var id: String? = null
        var fileId: String? = null
        var channelAddressIdentifier: String? = null
        var message: String? = null
        var inReplyToMessageId: String? = null
        var routingAttributes: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>? = null
        var isNewMessagingSession: Boolean? = null
        // Bit n cleared means the optional property at option index n was read
        var mask0 = -1
        while (reader.k()) {
            when (reader.W(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values so parsing continues
                    // past fields this class does not know.
                    reader.g0()
                    reader.k0()
                }
                0 -> {
                    // An explicit JSON null for id or fileId fails immediately instead of falling
                    // back to a default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileId",
                        "fileId",
                        reader
                    )
                }
                2 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.e()
        // All optional properties were present: call the constructor directly
        if (mask0 == -125) {
            return FileEntryRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
                channelAddressIdentifier = channelAddressIdentifier,
                message = message,
                inReplyToMessageId = inReplyToMessageId,
                routingAttributes = routingAttributes,
                isNewMessagingSession = isNewMessagingSession
            )
        }
        // Otherwise let the synthetic defaults constructor fill in the missing properties
        val localConstructor: Constructor<FileEntryRequest> = this.constructorRef
            ?: FileEntryRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MutableMap::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                c_2.c
            ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to ignore: a set bit means use
        // the declared default rather than the passed null.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
            channelAddressIdentifier,
            message,
            inReplyToMessageId,
            routingAttributes,
            isNewMessagingSession,
            mask0,
            null
        )
    }

    override fun toJson(writer: s_2, value_: FileEntryRequest?) {
        // Null handling is left to a nullSafe wrapper; this adapter only writes non-null objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.u("id")
        stringAdapter.toJson(writer, value_.id)
        writer.u("fileId")
        stringAdapter.toJson(writer, value_.fileId)
        writer.u("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.u("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.u("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.u("routingAttributes")
        // Null optional values are passed to the nullable adapters; whether the key is then
        // written depends on the writer's null serialization setting.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.u("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
        writer.o()
    }
}
