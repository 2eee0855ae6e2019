/*
 * Reads and writes Message.ChoicesResponseMessage as a JSON object through Moshi, where the JSON
 * key "choicesResponse" carries the content property. fromJson gathers known keys into locals,
 * skips unknown ones, and clears one bitmask bit for each optional key it meets. A fully cleared
 * set of optional bits selects the ordinary constructor; any missing optional key routes
 * construction through a reflectively found default-argument constructor, cached after the first
 * lookup. The isNewMessagingSession property is applied afterwards, and toJson writes every key in
 * a fixed sequence.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesResponseMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message.ChoicesResponseMessage>() {
  /**
   * selectName returns an index into this list, and fromJson's when branches depend on that same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "choicesResponse", "channelAddressIdentifier", "routingAttributes", "language", "context",
      "isNewMessagingSession")

  /**
   * Even though declared non-null, this adapter may return null on a JSON null, so each use is
   * followed by a null check that throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Reused for inReplyToMessageId, channelAddressIdentifier and language alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  /**
   * Handles the value stored under the JSON key choicesResponse, which fromJson assigns to
   * content.
   */
  private val choicesResponseFormatAdapter: JsonAdapter<ChoicesResponseFormat> =
      moshi.adapter(ChoicesResponseFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  /**
   * Requested with a parameterized List type so Moshi resolves an adapter for the element type.
   */
  private val nullableListOfSessionContextPayloadAdapter:
      JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Filled on first use of the slow path; if two threads race, both find the same constructor, so
   * repeating the lookup is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

  /**
   * 52 matches the length of the text built: 21 + 30 + 1 characters.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Message.ChoicesResponseMessage").append(')')
  }

  /**
   * An explicit null for id or choicesResponse raises unexpectedNull, an absent one raises
   * missingProperty; every other key is optional and may be null.
   */
  public override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesResponseFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var context: List<EntryPayload.SessionContextPayload>? = null
    var isNewMessagingSession: Boolean? = null
    // Needed because the Boolean alone cannot tell an absent key from an explicit JSON null.
    var isNewMessagingSessionSet = false
    // Begins as all ones; reading inReplyToMessageId, channelAddressIdentifier, routingAttributes,
    // language or context clears bit 1, 4, 5, 6 or 7 respectively, matching their constructor
    // parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value replaces the earlier one and the mask is
      // unaffected.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // inReplyToMessageId
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // content
          content =
              choicesResponseFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "choicesResponse", reader)
        }
        3 -> {
          // channelAddressIdentifier
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
          // routingAttributes
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        5 -> {
          // language
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        6 -> {
          // context
          context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        7 -> {
          // isNewMessagingSession
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          isNewMessagingSessionSet = true
        }
      }
    }
    reader.endObject()
    // Matches only when all five optional bits are cleared: -1 without bits 1, 4, 5, 6 and 7 is
    // 0xffffff0d, while bits 0, 2 and 3 remain set.
    return if (mask0 == 0xffffff0d.toInt()) {
      Message.ChoicesResponseMessage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        inReplyToMessageId = inReplyToMessageId,
        content = content ?: throw Util.missingProperty("content", "choicesResponse", reader),
        channelAddressIdentifier = channelAddressIdentifier,
        routingAttributes = routingAttributes,
        language = language,
        context = context
      ).also {
          // Applied only if the key was read, so an absent key leaves the object's initial value
          // in place and an explicit null replaces it.
          if (isNewMessagingSessionSet) {
              it.isNewMessagingSession = isNewMessagingSession
          }
      }
    } else {
      // Example: a payload without routingAttributes leaves mask0 at 0xffffff2d, so bit 5 stays
      // set and this path lets the constructor fill in routingAttributes' default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Message.ChoicesResponseMessage> = this.constructorRef ?:
          Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ChoicesResponseFormat::class.java, Message::class.java, String::class.java,
          Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the reflected signature: the Message-typed fourth slot receives null with
      // bit 3 set so its default is used, then mask0, then null for the marker.
      localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        inReplyToMessageId,
        content ?: throw Util.missingProperty("content", "choicesResponse", reader),
        null,
        channelAddressIdentifier,
        routingAttributes,
        language,
        context,
        mask0,
        null
      ).also {
          if (isNewMessagingSessionSet) {
              it.isNewMessagingSession = isNewMessagingSession
          }
      }
    }
  }

  /**
   * Emits all eight keys unconditionally; null values are written or dropped according to the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Message.ChoicesResponseMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("choicesResponse")
    choicesResponseFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("context")
    nullableListOfSessionContextPayloadAdapter.toJson(writer, value_.context)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }
}
