/*
 * Moshi adapter for TypingStartedIndicatorRequest that reads and writes only id and entryType.
 * fromJson records in a bit mask which of them appeared. When both appeared it calls the
 * constructor directly. Otherwise it calls Kotlin's defaults constructor through reflection, so
 * missing fields take their declared defaults. conversationId is never read or written.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.UUID
import com.squareup.moshi.internal.Util

class TypingStartedIndicatorRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TypingStartedIndicatorRequest>() {
  @Volatile
  private var constructorRef: Constructor<TypingStartedIndicatorRequest>? = null
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")
  private val entryTypeAdapter: JsonAdapter<TypingStartedIndicatorRequest.EntryType> =
      moshi.adapter(TypingStartedIndicatorRequest.EntryType::class.java, emptySet(), "entryType")

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter").append('(').append("TypingStartedIndicatorRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TypingStartedIndicatorRequest {
    var id: String? = null
    var entryType: TypingStartedIndicatorRequest.EntryType? = null
    // Each set bit marks a constructor parameter that should take its default: bit 0
    // conversationId, bit 1 id, bit 2 entryType; -1 starts with all bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // 0xfffffffd clears bit 1, so id keeps the parsed value.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
          entryType = entryTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entryType", "entryType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 were cleared and only bit 0 remains. With only "id" present,
    // mask0 ends as 0xfffffffd, so the reflective path runs and entryType defaults to
    // TypingStartedIndicator.
    return if (mask0 == 0xfffffff9.toInt()) {
      // Non-optional constructor arguments are present, use the fast path.
      TypingStartedIndicatorRequest(id = id!!,
          entryType = entryType!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<TypingStartedIndicatorRequest> = this.constructorRef ?:
          TypingStartedIndicatorRequest::class.java.getDeclaredConstructor(UUID::class.java,
          String::class.java, TypingStartedIndicatorRequest.EntryType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // conversationId is passed as null, and its still-set bit 0 tells the constructor to use the
      // default instead.
      localConstructor.newInstance(null,
          id,
          entryType,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TypingStartedIndicatorRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("entryType")
    entryTypeAdapter.toJson(writer, value.entryType)
    writer.endObject()
  }
}
