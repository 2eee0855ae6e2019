/*
 * Converts between JSON objects and StreamingToken.StreamingTokenValidation through Moshi,
 * following the same pattern as the message-token adapter but with a result property in place of
 * token. fromJson reads names in any order and delegates each value to a shared per-type adapter.
 * It clears mask bits for the defaulted batchNumber and turnId, then picks either the plain
 * constructor or the cached reflective defaults constructor. toJson emits every property in a
 * fixed order, defaulted ones included.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantInternalModifier",
    "DEPRECATION_ERROR",
)
public class StreamingToken_StreamingTokenValidationJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingToken.StreamingTokenValidation>() {
  /**
   * Positions here are the indices selectName yields, so reordering names requires renumbering the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "batchNumber", "turnId", "result")

  /**
   * Serves both sequenceNumber and batchNumber.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Serves both targetMessageIdentifier and turnId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenValidationResultAdapter: JsonAdapter<StreamingTokenValidationResult> =
      moshi.adapter(StreamingTokenValidationResult::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<StreamingToken.StreamingTokenValidation>? = null

  /**
   * 61 equals the length of the resulting text.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("StreamingToken.StreamingTokenValidation").append(')')
  }

  public override fun fromJson(reader: JsonReader): StreamingToken.StreamingTokenValidation {
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    // Placeholder only; when batchNumber is missing, bit 3 stays set and the class default
    // replaces this 0.
    var batchNumber: Int = 0
    var turnId: String? = null
    var result: StreamingTokenValidationResult? = null
    // Bits cleared here mark defaulted parameters that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value throws through Util.unexpectedNull, which is distinct from the
        // missingProperty error raised later for an absent required name.
        0 -> sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        2 -> targetMessageIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetMessageIdentifier", "targetMessageIdentifier", reader)
        3 -> {
          batchNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchNumber", "batchNumber", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          turnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turnId", "turnId", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        // result is required: it has no mask bit, so leaving it out fails after the loop.
        5 -> result = streamingTokenValidationResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits 3 and 4 cleared gives 0xffffffe7. If only turnId arrived, the mask is 0xffffffef,
    // which fails this test and falls through to the defaults constructor.
    if (mask0 == 0xffffffe7.toInt()) {
      // All defaulted parameters were read, call the constructor directly.
      return StreamingToken.StreamingTokenValidation(
          sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier = targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
          batchNumber = batchNumber,
          turnId = turnId as String,
          result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters take their default values.
      val localConstructor: Constructor<StreamingToken.StreamingTokenValidation> = this.constructorRef
          ?: StreamingToken.StreamingTokenValidation::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              StreamingTokenValidationResult::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Parameter types listed above must mirror the class constructor followed by the Int mask
      // and the marker type, or the lookup throws. Passing mask0 lets bits 3 and 4 that remain set
      // select defaults, and the last null fills the marker slot.
      return localConstructor.newInstance(
          sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
          batchNumber,
          turnId,
          result ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StreamingToken.StreamingTokenValidation?) {
    // Rejects null rather than emitting JSON null; a nullSafe wrapper is needed for nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("batchNumber")
    intAdapter.toJson(writer, value_.batchNumber)
    writer.name("turnId")
    stringAdapter.toJson(writer, value_.turnId)
    writer.name("result")
    streamingTokenValidationResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
