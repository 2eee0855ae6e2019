/*
 * Converts ConversationEntrySerializedPayloadResponse to and from a JSON object of seven required
 * members. It reuses one String adapter for three text fields and one long adapter for both
 * timestamps. Two JSON names differ from the property names: "entryPayload" fills payload and
 * "transcriptedTimestamp" fills timestamp. Reading and writing apply the same mapping, so an
 * object written by toJson reads back through fromJson. fromJson accepts members in any order,
 * skips unknown ones, and checks completeness only after the object closes. The sender and
 * entryType values are handed to whatever adapters the Moshi instance supplies for CoreParticipant
 * and ConversationEntryType.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConversationEntrySerializedPayloadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationEntrySerializedPayloadResponse>() {
  @Volatile
  private var constructorRef: Constructor<ConversationEntrySerializedPayloadResponse>? = null

  /**
   * Position in this list is the branch number in fromJson. Index 2 is entryPayload and index 6 is
   * transcriptedTimestamp, the JSON spellings rather than the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("senderDisplayName", "sender", "entryPayload", "entryType", "identifier", "clientTimestamp", "transcriptedTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "senderDisplayName")

  private val coreParticipantAdapter: JsonAdapter<CoreParticipant> = moshi.adapter(CoreParticipant::class.java, emptySet(),
      "sender")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(ConversationEntryType::class.java, emptySet(),
          "entryType")

  /**
   * The adapter is requested for the primitive long type. The locals below are still Long?, so a
   * timestamp of 0 counts as present and only null marks a missing member.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "clientTimestamp")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ConversationEntrySerializedPayloadResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationEntrySerializedPayloadResponse {
    var senderDisplayName: String? = null
    var sender: CoreParticipant? = null
    var payload: String? = null
    var entryType: ConversationEntryType? = null
    var identifier: String? = null
    // clientTimestamp and timestamp are tracked separately even though they share one adapter;
    // each must appear under its own JSON name.
    var clientTimestamp: Long? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          senderDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderDisplayName", "senderDisplayName", reader)
        }
        1 -> {
          sender = coreParticipantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender", reader)
        }
        2 -> {
          // unexpectedNull receives the property name payload together with the JSON name
          // entryPayload, so the error can mention both spellings.
          payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "entryPayload", reader)
        }
        3 -> {
          entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType", "entryType", reader)
        }
        4 -> {
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
        }
        5 -> {
          clientTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientTimestamp", "clientTimestamp", reader)
        }
        // Maps transcriptedTimestamp onto timestamp. For example, {"transcriptedTimestamp": 1700}
        // sets timestamp to 1700, while clientTimestamp stays null until its own member appears.
        6 -> timestamp =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "transcriptedTimestamp", reader)
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object lacking both identifier and
    // transcriptedTimestamp fails on identifier first.
    return ConversationEntrySerializedPayloadResponse(
        senderDisplayName = senderDisplayName ?: throw Util.missingProperty("senderDisplayName", "senderDisplayName", reader),
        sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
        payload = payload ?: throw Util.missingProperty("payload", "entryPayload", reader),
        entryType = entryType ?: throw Util.missingProperty("entryType", "entryType", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        clientTimestamp = clientTimestamp ?: throw Util.missingProperty("clientTimestamp", "clientTimestamp", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "transcriptedTimestamp", reader),
            )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationEntrySerializedPayloadResponse?) {
    // A null value is rejected instead of being written as JSON null; nullSafe is needed for
    // nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("senderDisplayName")
    stringAdapter.toJson(writer, value_.senderDisplayName)
    writer.name("sender")
    coreParticipantAdapter.toJson(writer, value_.sender)
    // The payload property is written under the JSON name entryPayload, matching what fromJson
    // expects.
    writer.name("entryPayload")
    stringAdapter.toJson(writer, value_.payload)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("clientTimestamp")
    longAdapter.toJson(writer, value_.clientTimestamp)
    // timestamp goes out as transcriptedTimestamp, the same renaming applied when reading.
    writer.name("transcriptedTimestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
