/*
 * Converts a ConversationEntryEventResponse to and from a JSON object with four required members.
 * It uses Moshi adapters obtained once at construction for the String, UUID and nested payload
 * values, and one stringAdapter serves both channelPlatformKey and channelType. fromJson reads
 * members in any order into nullable locals and builds the object only after the whole JSON object
 * is consumed. It throws if any member is absent or JSON null. toJson writes the same four names
 * in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class ConversationEntryEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationEntryEventResponse>() {
  /**
   * Index order here is what the when branches in fromJson match: 0 channelPlatformKey, 1
   * conversationId, 2 channelType, 3 conversationEntry. Reordering this list without the branches
   * would route values into the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelPlatformKey", "conversationId", "channelType", "conversationEntry")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelPlatformKey")

  /**
   * UUID text parsing and writing are delegated to whatever adapter this Moshi instance supplies
   * for UUID.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "conversationId")

  private val conversationEntrySerializedPayloadResponseAdapter: JsonAdapter<ConversationEntrySerializedPayloadResponse> =
      moshi.adapter(ConversationEntrySerializedPayloadResponse::class.java, emptySet(),
      "conversationEntry")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConversationEntryEventResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationEntryEventResponse {
    var channelPlatformKey: String? = null
    var conversationId: UUID? = null
    var channelType: String? = null
    var conversationEntry: ConversationEntrySerializedPayloadResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the current member name in options, or -1 when the name
      // is not in that list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next member, so extra
          // server fields are ignored rather than causing a failure.
          reader.skipValue()
        }
        0 -> {
          // A member that is present but JSON null fails here with unexpectedNull. A repeated key
          // simply overwrites the earlier value.
          channelPlatformKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelPlatformKey", "channelPlatformKey", reader)
        }
        1 -> {
          conversationId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationId", "conversationId", reader)
        }
        2 -> {
          channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelType", "channelType", reader)
        }
        3 -> {
          conversationEntry = conversationEntrySerializedPayloadResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationEntry", "conversationEntry", reader)
        }
      }
    }
    reader.endObject()
    // Absence is only detected after endObject, and the checks run in argument order. For example,
    // an object holding just conversationId and channelType fails on channelPlatformKey first,
    // with missingProperty.
    return ConversationEntryEventResponse(
        channelPlatformKey = channelPlatformKey ?: throw Util.missingProperty("channelPlatformKey", "channelPlatformKey", reader),
        conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        channelType = channelType ?: throw Util.missingProperty("channelType", "channelType", reader),
        conversationEntry = conversationEntry ?: throw Util.missingProperty("conversationEntry", "conversationEntry", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationEntryEventResponse?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null, so callers that want null
      // output must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelPlatformKey")
    stringAdapter.toJson(writer, value_.channelPlatformKey)
    writer.name("conversationId")
    uUIDAdapter.toJson(writer, value_.conversationId)
    writer.name("channelType")
    stringAdapter.toJson(writer, value_.channelType)
    writer.name("conversationEntry")
    conversationEntrySerializedPayloadResponseAdapter.toJson(writer, value_.conversationEntry)
    writer.endObject()
  }
}
