/*
 * Converts FileEntryRequest to and from JSON with Moshi. The constructor gets one delegate adapter
 * for each property type from the Moshi instance. fromJson walks the object key by key, matches
 * each name against a fixed option list and sends the value to the matching delegate, while a bit
 * mask records which optional properties were seen. When every optional key appeared, the public
 * constructor is called; otherwise a defaults constructor, found by reflection and cached in a
 * volatile field, receives the mask so that absent properties keep their declared defaults. toJson
 * writes all seven keys in the same fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util


/**
 * Generated Moshi adapter for [FileEntryRequest].
 */
internal class FileEntryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FileEntryRequest>() {
    /**
     * The order of these names fixes the indices that selectName returns, and so the bit positions
     * in mask0; reordering them without updating the when branches and the -125 check breaks
     * decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fileId", "channelAddressIdentifier", "message", "inReplyToMessageId", "routingAttributes", "isNewMessagingSession")

    /**
     * One String adapter serves both id and fileId; the name argument is used only for error
     * reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "channelAddressIdentifier")
    /**
     * Routing attribute values may be any JSON value that Moshi decodes as Any, such as strings,
     * numbers, lists or nested maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "routingAttributes"
    )
    /**
     * The boxed Boolean class is used so a JSON null decodes to null instead of being rejected as
     * a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

    /**
     * Holds the defaults constructor after the first lookup; concurrent first calls may each look
     * it up, and whichever store lands last is reused.
     */
    @Volatile
    private var constructorRef: Constructor<FileEntryRequest>? = null

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("FileEntryRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FileEntryRequest {
        reader.beginObject()
        var id: String? = null
        var fileId: String? = null
        var channelAddressIdentifier: String? = null
        var message: String? = null
        var inReplyToMessageId: String? = null
        var routingAttributes: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>? = null
        var isNewMessagingSession: Boolean? = null
        // Bit n cleared means the optional property at option index n was read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option list are consumed and ignored, so extra fields do
                    // not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here at once, while an absent id is caught after the
                    // loop; a repeated key simply overwrites the earlier value.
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
                    // Optional values accept JSON null, and because the bit is still cleared, an
                    // explicit null is passed to the constructor rather than replaced by the
                    // default.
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
        reader.endObject()
        // All optional properties were present: call the constructor directly
        if (mask0 == -125) {
            // Reached only when mask0 is -125, which is -1 with bits 2 to 6 cleared (4+8+16+32+64
            // = 124); bits 0 and 1 never change because id and fileId are required.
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
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments mirror the synthetic constructor: the seven properties, then the mask,
        // then a null marker. For example, if only message was read, mask0 is -1 with bit 3
        // cleared, i.e. -9, so the other optional properties take their declared defaults.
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

    override fun toJson(writer: JsonWriter, value_: FileEntryRequest?) {
        // Null input throws; writing a nullable value requires a nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in option order, and null optional values are handed to the writer
        // as nulls rather than skipped here.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("fileId")
        stringAdapter.toJson(writer, value_.fileId)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
        writer.endObject()
    }
}
