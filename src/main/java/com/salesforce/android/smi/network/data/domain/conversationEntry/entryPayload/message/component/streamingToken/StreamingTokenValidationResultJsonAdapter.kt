/*
 * Converts StreamingTokenValidationResult to and from JSON with a required boolean valid and an
 * optional string reason. When reading, a bit mask records whether reason was present, so reason's
 * default applies only when the key is absent. Writing always emits both names.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class StreamingTokenValidationResultJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingTokenValidationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("valid", "reason")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "valid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "reason")

    /**
     * The defaults-aware constructor, looked up by reflection the first time it is needed and
     * reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<StreamingTokenValidationResult>? = null

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("StreamingTokenValidationResult").append(')')
    }

    public override fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
        var valid: Boolean? = null
        var reason: String? = null
        // All bits start set, meaning every parameter with a default should take it; bit 1 (value
        // 2) stands for reason.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid",
                        "valid", reader)
                }
                1 -> {
                    // For example, -1 masked with 0xfffffffd gives -3, the value checked after the
                    // loop. An explicit JSON null also clears the bit and passes null straight
                    // through.
                    reason = nullableStringAdapter.fromJson(reader)
                    // Clear the bit for "reason" so its default value is not applied
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when reason was read, so the plain constructor can be called. For
        // {"valid":true} the mask stays -1 and the path below runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return StreamingTokenValidationResult(
                valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
                reason = reason)
        }
        // This Kotlin constructor takes the parameters plus the mask and a marker argument, and
        // fills reason with its default wherever the mask bit is still set.
        val localConstructor: Constructor<StreamingTokenValidationResult> = this.constructorRef ?:
                StreamingTokenValidationResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            valid ?: throw Util.missingProperty("valid", "valid",
                    reader),
            reason,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StreamingTokenValidationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        // Written even when reason is null; the writer's null handling decides whether that pair
        // is emitted.
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
