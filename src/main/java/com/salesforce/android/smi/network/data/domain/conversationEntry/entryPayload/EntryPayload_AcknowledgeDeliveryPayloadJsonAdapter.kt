/*
 * Converts a delivery acknowledgement payload to and from a JSON object with the keys "id",
 * "acknowledgedConversationEntryIdentifier" and "acknowledgementTimestamp". Each value goes
 * through the string and long adapters obtained from the supplied Moshi instance. Reading collects
 * the keys in any order into nullable locals and builds the payload only after the object closes,
 * so all three keys are required. Writing always emits the three keys in this fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class EntryPayload_AcknowledgeDeliveryPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.AcknowledgeDeliveryPayload>() {
  /**
   * selectName returns the position of the matched name in this list, so the cases 0, 1 and 2 in
   * fromJson must stay in the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "acknowledgedConversationEntryIdentifier",
      "acknowledgementTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The timestamp goes through the adapter for the primitive long type, so it is read and written
   * as a JSON number.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "acknowledgementTimestamp")

  override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeDeliveryPayload?) {
    if (value_ == null) {
      // A null payload cannot be written by this adapter; callers that need a JSON null must wrap
      // it with nullSafe().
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
   * The capacity of 61 equals the exact result length: 21 characters for "GeneratedJsonAdapter(",
   * 39 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeDeliveryPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeDeliveryPayload? {
    var id: String? = null
    var acknowledgedConversationEntryIdentifier: String? = null
    var acknowledgementTimestamp: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails at once with an error that names the key, rather than
            // being treated as absent.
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
          // Unmatched keys are consumed with their values, so the payload can gain fields without
          // breaking this reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and the build fails here with a
    // missing-property error for that key.
    return EntryPayload.AcknowledgeDeliveryPayload(
        id = id ?: throw missingProperty("id", "id", reader),
        acknowledgedConversationEntryIdentifier = acknowledgedConversationEntryIdentifier ?: throw missingProperty("acknowledgedConversationEntryIdentifier", "acknowledgedConversationEntryIdentifier", reader),
        acknowledgementTimestamp = acknowledgementTimestamp ?: throw missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
    )
  }
}
