/*
 * Converts Message.FormMessage to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed option table and hands the value to a delegate adapter taken from the Moshi
 * instance at construction. It records which defaulted constructor parameters were seen in an int
 * mask, and that mask picks either the plain constructor or a reflectively found defaults
 * constructor cached in constructorRef. isNewMessagingSession is applied afterwards as a property.
 * toJson writes the same eight keys in a fixed order, with the JSON key "form" carrying the
 * content property.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class Message_FormMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.FormMessage>() {
    /**
     * Order matters: selectName returns the position in this list, so the cases in fromJson (0 for
     * "id" through 7 for "isNewMessagingSession") must follow it; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "inReplyToMessageId", "form", "channelAddressIdentifier", "routingAttributes", "language",
        "context", "isNewMessagingSession")

    /**
     * Non-null String delegate used only for id; a JSON null for id is rejected in fromJson
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by inReplyToMessageId, channelAddressIdentifier and language, all of which accept
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

    /**
     * Reads and writes the value under the JSON key "form", which maps to the content property; a
     * null result is rejected.
     */
    private val formFormatAdapter: JsonAdapter<FormFormat> = moshi.adapter(FormFormat::class.java,
        emptySet(), "content")

    /**
     * routingAttributes is read as a map with String keys and values of any JSON type; Types
     * builds the parameterized type because generic arguments are erased at runtime.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "routingAttributes")

    private val nullableListOfSessionContextPayloadAdapter: JsonAdapter<List<EntryPayload.SessionContextPayload>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, EntryPayload.SessionContextPayload::class.java),
        emptySet(), "context")

    /**
     * Uses the boxed Boolean class so that a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<Message.FormMessage>? = null

    /**
     * Capacity 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Message.FormMessage").append(')') }

    /**
     * Reads one JSON object; throws when id or form is missing or null, treats the other six keys
     * as optional and ignores unknown keys.
     */
    override fun fromJson(reader: JsonReader): Message.FormMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var form: FormFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        // A separate flag is needed because null is a legal value, so it tells a key present with
        // null apart from an absent key.
        var isNewMessagingSession_set = false
        // Bits cleared here mark constructor parameters with defaults that were read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key is consumed together with its whole value so the reader is
                    // left at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value wins here and in every other case, and a
                    // mask bit once cleared stays cleared.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    // Bit positions follow the constructor parameter index: inReplyToMessageId is
                    // parameter 1, hence 0x2, and channelAddressIdentifier, routingAttributes,
                    // language and context are parameters 4 to 7, hence 0x10 to 0x80.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    form = formFormatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("content", "form",reader)
                }
                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                6 -> {
                    context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                7 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSession_set = true
                }
            }
        }
        reader.endObject()
        // Both branches throw missingProperty when id or form never appeared, which is distinct
        // from the unexpectedNull thrown when they appeared as null.
        val result: Message.FormMessage
        // -243 is -1 with 0x2, 0x10, 0x20, 0x40 and 0x80 cleared (-1 - 242), so this holds only
        // when all five optional keys appeared, even with null values. If only language were
        // missing, mask would be -179 and the else branch would run.
        if (mask == -243) {
            // Every parameter with a default was present, so the constructor is called directly
            result = Message.FormMessage(
                id = id ?:
                        throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId = inReplyToMessageId,
                content = form ?:
                        throw Util.missingProperty("content", "form", reader),
                context = context,
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes,
                language = language,
            )
        } else {
            // The synthetic defaults constructor fills in the missing parameters
            val localConstructor: Constructor<Message.FormMessage> = this.constructorRef
                ?: Message.FormMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, FormFormat::class.java, Message::class.java, String::class.java,
                    Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up parameter list: the fourth, typed Message, is passed
            // null and keeps its default because bit 0x8 is never cleared, and the trailing null
            // fills the marker slot while the mask tells the constructor which values to replace
            // with defaults.
            result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                form ?: throw Util.missingProperty("content", "form", reader),
                null,
                channelAddressIdentifier,
                routingAttributes,
                language,
                context,
                mask,
                null
            )
        }
        // isNewMessagingSession is not a constructor parameter, so it is assigned after
        // construction and only when its key was read; an explicit null overwrites the object's
        // own value, while an absent key leaves it untouched.
        if (isNewMessagingSession_set){
            result.isNewMessagingSession = isNewMessagingSession
        }
        return result
    }

    /**
     * Writes all eight keys in the fixed order, delegating each value to the same adapters
     * fromJson uses; whether null-valued keys appear depends on the writer's null-serialization
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: Message.FormMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
        // The content property goes out under "form", the same key fromJson reads, so a written
        // object reads back into the same property.
        writer.name("form")
        formFormatAdapter.toJson(writer, value.content)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value.channelAddressIdentifier)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value.routingAttributes)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("context")
        nullableListOfSessionContextPayloadAdapter.toJson(writer, value.context)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value.isNewMessagingSession)
        writer.endObject()
    }
}
