/*
 * Converts Message.ChoicesMessage to and from a JSON object with Moshi, mapping the JSON key
 * "choices" onto the content property. Reading collects each known key into a local variable and
 * records in a bitmask which optional keys appeared. It then builds the object with the plain
 * constructor when all five optional keys were seen, and otherwise through a cached reflective
 * default-argument constructor. isNewMessagingSession is not a constructor argument, so it is
 * assigned after construction. Writing emits all eight keys in one fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Message.ChoicesMessage>() {
  /**
   * Key order fixes the indices selectName returns, so the when branches in fromJson must follow
   * this list exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "choices", "channelAddressIdentifier", "routingAttributes", "language", "context",
      "isNewMessagingSession")

  /**
   * Typed as non-null, yet fromJson can still return null for a JSON null, which is why every read
   * through it is checked.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all three optional string properties, not only the one named in the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> =
      moshi.adapter(ChoicesFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableListOfSessionContextPayloadAdapter:
      JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Looked up lazily and cached; concurrent first calls may each perform the same lookup, and
   * either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<Message.ChoicesMessage>? = null

  /**
   * A capacity of 44 is exactly the 21 + 22 + 1 characters appended.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Message.ChoicesMessage").append(')')
  }

  /**
   * Throws unexpectedNull when id or choices holds an explicit JSON null, and missingProperty when
   * either key is absent; the remaining keys may be absent or null.
   */
  public override fun fromJson(reader: JsonReader): Message.ChoicesMessage {
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var context: List<EntryPayload.SessionContextPayload>? = null
    var isNewMessagingSession: Boolean? = null
    // Tracked on its own because a missing key and a JSON null both leave the Boolean null, yet
    // they are handled differently after construction.
    var isNewMessagingSessionSet = false
    // All bits start set; each optional key that appears clears the bit at its constructor
    // parameter position (1, 4, 5, 6 or 7), and a bit left set later tells the default constructor
    // to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit simply stays cleared.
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
              choicesFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "choices", reader)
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
    // 0xffffff0d is -1 with bits 1, 4, 5, 6 and 7 cleared, so this matches only when all five
    // optional keys appeared; bits 0, 2 and 3 are never touched.
    return if (mask0 == 0xffffff0d.toInt()) {
      Message.ChoicesMessage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        inReplyToMessageId = inReplyToMessageId,
        content = content ?: throw Util.missingProperty("content", "choices", reader),
        channelAddressIdentifier = channelAddressIdentifier,
        routingAttributes = routingAttributes,
        language = language,
        context = context
      ).also {
          // Assigned only when the key was present, so a missing key keeps the object's starting
          // value while an explicit null overwrites it.
          if (isNewMessagingSessionSet) {
              it.isNewMessagingSession = isNewMessagingSession
          }
      }
    } else {
      // Example: if only language is missing, mask0 is 0xffffff4d, so this branch runs with bit 6
      // set and the constructor substitutes language's default for the null passed in.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Message.ChoicesMessage> = this.constructorRef ?:
          Message.ChoicesMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ChoicesFormat::class.java, Message::class.java, String::class.java,
          Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The fourth parameter, typed Message, always gets null with bit 3 still set, so its default
      // applies; the final null fills the marker parameter.
      localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        inReplyToMessageId,
        content ?: throw Util.missingProperty("content", "choices", reader),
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
   * Writes all eight keys in the same order every time; whether null-valued keys actually appear
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Message.ChoicesMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("choices")
    choicesFormatAdapter.toJson(writer, value_.content)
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
