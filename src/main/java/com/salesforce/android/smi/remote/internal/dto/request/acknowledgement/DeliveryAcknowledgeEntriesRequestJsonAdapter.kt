/*
 * Moshi adapter for DeliveryAcknowledgeEntriesRequest that maps it to an object with one member,
 * "acks". The list is read and written through a Moshi list adapter, which handles each element
 * with the adapter Moshi resolves for AcknowledgementEntry; other members are skipped.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryAcknowledgeEntriesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryAcknowledgeEntriesRequest>() {
  @Volatile
  private var constructorRef: Constructor<DeliveryAcknowledgeEntriesRequest>? = null
  private val options: JsonReader.Options = JsonReader.Options.of("acks")

  /**
   * Built once in the constructor from the parameterized type List<AcknowledgementEntry>, so
   * element handling follows whatever adapter Moshi has for AcknowledgementEntry.
   */
  private val listOfAcknowledgementEntryAdapter: JsonAdapter<List<AcknowledgementEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AcknowledgementEntry::class.java),
      emptySet(), "acks")

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter").append('(').append("DeliveryAcknowledgeEntriesRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeliveryAcknowledgeEntriesRequest {
    var acks: List<AcknowledgementEntry>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "acks": null throws; an empty array is accepted and yields an empty list.
        0 -> acks = listOfAcknowledgementEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("acks", "acks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "acks" fails here; conversationId is left null.
    return DeliveryAcknowledgeEntriesRequest(
        acks = acks ?: throw Util.missingProperty("acks", "acks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryAcknowledgeEntriesRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acks")
    listOfAcknowledgementEntryAdapter.toJson(writer, value.acks)
    writer.endObject()
  }
}
