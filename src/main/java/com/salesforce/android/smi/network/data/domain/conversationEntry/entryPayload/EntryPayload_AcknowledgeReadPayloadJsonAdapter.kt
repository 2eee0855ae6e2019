/*
 * Reads and writes a read acknowledgement payload as a flat JSON object with the keys "id",
 * "acknowledgedConversationEntryIdentifier" and "acknowledgementTimestamp". fromJson scans the
 * object in whatever key order arrives and keeps each recognised value in a local variable. It
 * constructs the payload only once the object ends, and it fails if any key is absent or null.
 * toJson writes the keys in a fixed order using the same string and long adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class EntryPayload_AcknowledgeReadPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.AcknowledgeReadPayload>() {
  /**
   * Case numbers in fromJson are positions in this list, so a reordering here must be matched
   * there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "acknowledgedConversationEntryIdentifier",
      "acknowledgementTimestamp")

  /**
   * One string adapter serves both identifier fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "acknowledgementTimestamp")

  override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeReadPayload?) {
    if (value_ == null) {
      // Writing a null payload throws; wrapping with nullSafe() is the way to emit a JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("acknowledgedConversationEntryIdentifier")
    stringAdapter.toJson(writer, value_.acknowledgedConversationEntryIdentifier)
    writer.name("acknowledgementTimestamp")
    longAdapter.toJson(writer, value_.acknowledgementTimestamp)
    writer.endObject()
  }

  /**
   * 57 is the exact length of the result: 21 for the prefix, 35 for
   * "EntryPayload.AcknowledgeReadPayload" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeReadPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeReadPayload? {
    var id: String? = null
    var acknowledgedConversationEntryIdentifier: String? = null
    var acknowledgementTimestamp: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here raises an unexpected-null error naming both the property and the
            // JSON key.
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                reader)
        }
        1 -> {
            acknowledgedConversationEntryIdentifier =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "acknowledgedConversationEntryIdentifier",
                    "acknowledgedConversationEntryIdentifier", reader)
        }
        2 -> {
            acknowledgementTimestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "acknowledgementTimestamp", "acknowledgementTimestamp", reader)
        }
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          // Keys not in the options list are discarded along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence checks happen only here, after the whole object is consumed, so an error reports
    // the first absent field in constructor order.
    return EntryPayload.AcknowledgeReadPayload(
        id = id ?: throw missingProperty("id", "id", reader),
        acknowledgedConversationEntryIdentifier = acknowledgedConversationEntryIdentifier ?: throw missingProperty("acknowledgedConversationEntryIdentifier", "acknowledgedConversationEntryIdentifier", reader),
        acknowledgementTimestamp = acknowledgementTimestamp ?: throw missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
    )
  }
}
