/*
 * Moshi adapter for ReadAcknowledgeEntriesRequest, mapping it to an object whose only member is
 * the string conversationEntryId. Reading skips unknown members and builds the subclass directly;
 * writing emits the one member. It reads and writes the same shape as the AcknowledgementEntry
 * adapter but returns the subclass type.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReadAcknowledgeEntriesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReadAcknowledgeEntriesRequest>() {
  @Volatile
  private var constructorRef: Constructor<ReadAcknowledgeEntriesRequest>? = null
  private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "conversationEntryId")

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter").append('(').append("ReadAcknowledgeEntriesRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ReadAcknowledgeEntriesRequest {
    var conversationEntryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once; a repeated member overwrites the earlier one, so the last
        // occurrence wins.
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
    // Fails when the member never appeared; conversationId falls back to its default null.
    return ReadAcknowledgeEntriesRequest(
        conversationEntryId = conversationEntryId ?: throw Util.missingProperty("conversationEntryId",
        "conversationEntryId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReadAcknowledgeEntriesRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationEntryId")
    stringAdapter.toJson(writer, value.conversationEntryId)
    writer.endObject()
  }
}
