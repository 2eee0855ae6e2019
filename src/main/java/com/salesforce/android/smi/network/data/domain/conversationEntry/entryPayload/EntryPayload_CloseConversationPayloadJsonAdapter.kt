/*
 * Maps a close-conversation payload to a JSON object with the keys "id" and
 * "conversationIdentifier", and back again. The JSON key "conversationIdentifier" is bound to the
 * property conversationId, and both names appear in error messages. fromJson gathers both values
 * in any key order, ignores other keys, and requires both values to be present and non-null when
 * the object ends.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.UUID

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class EntryPayload_CloseConversationPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.CloseConversationPayload>() {
  /**
   * Index 0 is "id" and index 1 is "conversationIdentifier", matching the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "conversationIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The UUID adapter comes from the supplied Moshi instance, so the text form of the identifier
   * depends on how that instance converts UUID values.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "conversationId")

  override fun toJson(writer: JsonWriter, value_: EntryPayload.CloseConversationPayload?) {
    if (value_ == null) {
      // There is no null output path; use nullSafe() for that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("conversationIdentifier")
    uUIDAdapter.toJson(writer, value_.conversationId)
    writer.endObject()
  }

  /**
   * 59 characters exactly: a 21-character prefix, the 37-character type name and a closing
   * parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EntryPayload.CloseConversationPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): EntryPayload.CloseConversationPayload? {
    var id: String? = null
    var conversationId: UUID? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                reader)
        }
        1 -> {
            // The error names the property conversationId first and then the JSON key
            // conversationIdentifier.
            conversationId = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "conversationId", "conversationIdentifier", reader)
        }
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and the build fails here with a
    // missing-property error for it.
    return EntryPayload.CloseConversationPayload(
        id = id ?: throw missingProperty("id", "id", reader),
        conversationId = conversationId ?: throw missingProperty("conversationId", "conversationIdentifier", reader)
    )
  }
}
