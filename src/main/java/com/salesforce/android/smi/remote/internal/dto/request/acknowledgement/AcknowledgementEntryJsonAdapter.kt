/*
 * Moshi adapter mapping AcknowledgementEntry to and from a JSON object with the single string
 * member conversationEntryId. Reading skips any other member and fails if the id is absent or
 * null; writing emits only that member.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcknowledgementEntryJsonAdapter(moshi: Moshi) : JsonAdapter<AcknowledgementEntry>() {
  @Volatile
  private var constructorRef: Constructor<AcknowledgementEntry>? = null
  private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter").append('(').append("AcknowledgementEntry").append(')')
  }

  override fun fromJson(reader: JsonReader): AcknowledgementEntry {
    var conversationEntryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, before the missing-property check below is reached.
        0 -> conversationEntryId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationEntryId",
            "conversationEntryId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with a null id only when the member never appeared; conversationId keeps its default
    // null.
    return AcknowledgementEntry(
        conversationEntryId = conversationEntryId ?: throw Util.missingProperty("conversationEntryId",
        "conversationEntryId", reader)
    )
  }

  /**
   * Because the class is open, a subclass instance passed here is still written with
   * conversationEntryId alone.
   */
  override fun toJson(writer: JsonWriter, value: AcknowledgementEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationEntryId")
    stringAdapter.toJson(writer, value.conversationEntryId)
    writer.endObject()
  }
}
