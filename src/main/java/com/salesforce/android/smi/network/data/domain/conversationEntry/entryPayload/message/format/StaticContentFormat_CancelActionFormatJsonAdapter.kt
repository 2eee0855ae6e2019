/*
 * Converts the cancel-action format to and from a JSON object with "inReplyToMessageId",
 * "sequenceId" and "timestamp". Reading records which of the two numeric fields appeared in a bit
 * mask. When both appeared, the primary constructor is called directly; otherwise a reflective
 * call to the Kotlin default-arguments constructor lets the class fill in defaults for the missing
 * ones. That constructor is looked up once and cached in a volatile field that later reads reuse.
 * "inReplyToMessageId" must be present and non-null, and writing emits all three keys in a fixed
 * order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.CancelActionFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaticContentFormat_CancelActionFormatJsonAdapter(moshi: Moshi) : JsonAdapter<CancelActionFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inReplyToMessageId", "sequenceId", "timestamp")

        private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "inReplyToMessageId")

        private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet<Annotation>(), "sequenceId")

        private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet<Annotation>(), "timestamp")

    /**
     * Holds the reflected default-arguments constructor after the first read that needs it. It is
     * volatile so that a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CancelActionFormat>? = null

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("StaticContentFormat.CancelActionFormat").append(')')
    }

    public override fun fromJson(reader: JsonReader): CancelActionFormat {
        var inReplyToMessageId: String? = null
        // Placeholder zeros keep these locals non-null for the !! and constructor calls below.
        // When a field is absent, its mask bit stays set and the constructor ignores the
        // placeholder in favour of the declared default.
        var sequenceId: Int? = 0
        var timestamp: Long? = 0L
        // All bits set means every defaultable parameter is still missing. Bit 1 stands for
        // sequenceId and bit 2 for timestamp, and the required first field has no bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inReplyToMessageId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inReplyToMessageId",
                        "inReplyToMessageId", reader)
                }
                1 -> {
                    sequenceId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sequenceId", "sequenceId", reader)
                    // Clears bit 1, for example -1 and ~2 gives -3.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both numeric fields were read and no defaults are
        // needed. If only sequenceId is present, the mask is -3 and bit 2 stays set, so the else
        // branch lets timestamp take its default.
        if (mask0 == -7) {
            return CancelActionFormat(
                inReplyToMessageId = inReplyToMessageId
                        ?: throw Util.missingProperty("inReplyToMessageId",
                    "inReplyToMessageId", reader),
                sequenceId = sequenceId!!,
                timestamp = timestamp!!
            )
        } else {
            // Some defaulted properties were absent: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<CancelActionFormat> =
                this.constructorRef ?:
                CancelActionFormat::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the looked-up signature: the three values, then the mask, then null
            // for the marker parameter.
            return localConstructor.newInstance(
                inReplyToMessageId ?: throw Util.missingProperty("inReplyToMessageId",
                    "inReplyToMessageId", reader),
                sequenceId,
                timestamp,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CancelActionFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inReplyToMessageId")
        stringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("sequenceId")
        intAdapter.toJson(writer, value_.sequenceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
