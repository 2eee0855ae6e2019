/*
 * Maps JSON objects to StreamingToken.MessageStreamingToken and back with Moshi. fromJson matches
 * each name against a fixed options table and hands each value to a per-type adapter built once
 * from the given Moshi. It records in a bit mask which of the two defaulted properties,
 * batchNumber and turnId, were present. It then calls the constructor directly when both were
 * seen, or otherwise the reflective defaults constructor cached in constructorRef. toJson writes
 * all six properties back in a fixed order through the same adapters.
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
public class StreamingToken_MessageStreamingTokenJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingToken.MessageStreamingToken>() {
  /**
   * selectName returns a name's index in this list, or -1 for an unknown name, so the branch
   * numbers in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "batchNumber", "turnId", "token")

  /**
   * Shared by sequenceNumber and batchNumber in both directions.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Shared by targetMessageIdentifier and turnId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
      moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<StreamingToken.MessageStreamingToken>? = null

  /**
   * Capacity 58 is exactly the length of the built text.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StreamingToken.MessageStreamingToken").append(')')
  }

  public override fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    // 0 is only a placeholder: if batchNumber is absent, its mask bit stays set and the defaults
    // constructor substitutes the declared default.
    var batchNumber: Int = 0
    var turnId: String? = null
    var token: StreamingTokenMessageFormat? = null
    // Bits cleared here mark defaulted parameters that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here via Util.unexpectedNull, while an absent required
        // property is reported only after the loop via Util.missingProperty.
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
        5 -> token = streamingTokenMessageFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so it matches only when both batchNumber and
    // turnId were read; with only batchNumber present the mask is 0xfffffff7 and the else branch
    // runs. A cleared bit 4 also guarantees turnId is non-null for the cast below.
    if (mask0 == 0xffffffe7.toInt()) {
      // All defaulted parameters were read, call the constructor directly.
      return StreamingToken.MessageStreamingToken(
          sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier = targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
          batchNumber = batchNumber,
          turnId = turnId as String,
          token = token ?: throw Util.missingProperty("token", "token", reader)
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters take their default values.
      val localConstructor: Constructor<StreamingToken.MessageStreamingToken> = this.constructorRef
          ?: StreamingToken.MessageStreamingToken::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              StreamingTokenMessageFormat::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The type list above must match the constructor's parameters plus the Int mask and the
      // marker. Each bit still set makes the synthetic constructor ignore that argument, for
      // example a null turnId under bit 4, and the trailing null fills the marker.
      return localConstructor.newInstance(
          sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          targetMessageIdentifier ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
          batchNumber,
          turnId,
          token ?: throw Util.missingProperty("token", "token", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StreamingToken.MessageStreamingToken?) {
    // A null value throws instead of writing JSON null, so callers needing null must wrap the
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted properties are written too, so the output always carries all six names.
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
    writer.name("token")
    streamingTokenMessageFormatAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
