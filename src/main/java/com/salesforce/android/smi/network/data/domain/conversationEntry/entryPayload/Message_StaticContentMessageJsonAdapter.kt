/*
 * Reads and writes Message.StaticContentMessage as a JSON object with Moshi, using one child
 * adapter per property type. fromJson matches keys by position in options, keeps a bitmask of
 * which defaulted constructor parameters were seen, and then builds the object in one of two ways.
 * It uses the plain constructor when every defaulted parameter was present. Otherwise it uses the
 * synthetic defaults constructor, found by reflection and cached in constructorRef.
 * isNewMessagingSession is not a constructor parameter, so it is set on the result afterwards.
 * toJson writes the same eight keys in the same order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class Message_StaticContentMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message.StaticContentMessage>() {
  @Volatile
  private var constructorRef: Constructor<Message.StaticContentMessage>? = null

  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "inReplyToMessageId", "staticContent", "channelAddressIdentifier", "routingAttributes",
      "language", "context", "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "inReplyToMessageId")

  private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat> = moshi.adapter(StaticContentFormat::class.java,
      emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableListOfSessionContextPayloadAdapter: JsonAdapter<List<EntryPayload.SessionContextPayload>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, EntryPayload.SessionContextPayload::class.java),
      emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isNewMessagingSession")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Message.StaticContentMessage").append(')') }

  /**
   * The id and staticContent keys are required. An explicit JSON null for either throws
   * unexpectedNull at once, and a missing key throws missingProperty after the object is closed.
   */
  override fun fromJson(reader: JsonReader): Message.StaticContentMessage {
      var id: String? = null
      var inReplyToMessageId: String? = null
      var content: StaticContentFormat? = null
      var channelAddressIdentifier: String? = null
      var routingAttributes: Map<String, Any?>? = null
      var language: String? = null
      var context: List<EntryPayload.SessionContextPayload>? = null
      var isNewMessagingSession: Boolean? = null
      // Tells an absent key apart from an explicit null, because both leave isNewMessagingSession
      // as null.
      var isNewMessagingSession_set = false
      // Each cleared bit marks a constructor parameter with a default value that was read from the JSON.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              1 -> {
                  inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                  // Bits map to constructor parameter positions: 0x2 is the second parameter,
                  // inReplyToMessageId. The bits for id (0x1), content (0x4) and the fourth
                  // parameter (0x8) are never cleared.
                  mask0 = mask0 and 0x2.inv()
              }
              // The JSON key is staticContent, but the property and the first name given in the
              // error is content.
              2 -> content = staticContentFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                  "staticContent", reader)
              3 -> {
                  channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x10.inv()
              }
              4 -> {
                  routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                  mask0 = mask0 and 0x20.inv()
              }
              5 -> {
                  language = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0x40.inv()
              }
              6 -> {
                  context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
                  mask0 = mask0 and 0x80.inv()
              }
              7 -> {
                  isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                  isNewMessagingSession_set = true
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      val result: Message.StaticContentMessage
      // The five clearable bits sum to 0xF2 (242), so -1 with all of them cleared is -243. If even
      // one defaulted key is missing, the mask differs and the else branch runs.
      if (mask0 == -243) {
          // All defaulted parameters were read, so the constructor can be called directly.
          result = Message.StaticContentMessage(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              inReplyToMessageId =  inReplyToMessageId,
              content = content ?: throw Util.missingProperty("content", "staticContent",
                  reader),
              channelAddressIdentifier = channelAddressIdentifier,
              routingAttributes =  routingAttributes,
              language = language,
              context = context

          )
      } else {
          // Missing parameters take their default values through the synthetic defaults constructor.
          val localConstructor: Constructor<Message.StaticContentMessage> = this.constructorRef
              ?: Message.StaticContentMessage::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, StaticContentFormat::class.java, Message::class.java, String::class.java,
                  Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The null passed fourth fills the Message parameter, and its mask bit 0x8 stays set so
          // its default applies. The final null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
          result = localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              inReplyToMessageId,
              content ?: throw Util.missingProperty("content", "staticContent", reader),
              null,
              channelAddressIdentifier,
              routingAttributes,
              language,
              context,
              mask0,
              null
          )
      }
      // Assigned only when the key was read, so an absent key keeps the value the class sets
      // itself, while an explicit null overwrites it.
      result.apply {
          if (isNewMessagingSession_set) {
              this.isNewMessagingSession = isNewMessagingSession
          }
      }
      return result
  }

  /**
   * Null properties are passed to the nullable adapters as null. Whether their names appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Message.StaticContentMessage?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("inReplyToMessageId")
      nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
      writer.name("staticContent")
      staticContentFormatAdapter.toJson(writer, value_.content)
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
