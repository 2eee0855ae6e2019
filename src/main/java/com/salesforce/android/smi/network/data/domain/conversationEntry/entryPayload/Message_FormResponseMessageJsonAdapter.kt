/*
 * Converts Message.FormResponseMessage to and from JSON objects with Moshi. While reading, each
 * key is matched by its index in a fixed option table and decoded by a delegate adapter that Moshi
 * supplied at construction. Presence of the five defaulted constructor parameters is tracked in a
 * bit mask, which decides between a direct constructor call and a cached, reflectively located
 * defaults constructor. isNewMessagingSession is set on the built object afterwards. Writing emits
 * the same eight keys, with "formResponse" holding the content property.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class Message_FormResponseMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.FormResponseMessage>() {
    /**
     * selectName returns the position of a key in this list, so the numbered cases in fromJson
     * depend on this exact order; reordering or inserting a name would route values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "inReplyToMessageId", "formResponse", "channelAddressIdentifier", "routingAttributes",
        "language", "context", "isNewMessagingSession")

    /**
     * Used only for id, where a JSON null is turned into an unexpectedNull error by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One nullable delegate serves inReplyToMessageId, channelAddressIdentifier and language
     * alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

    /**
     * Decodes the object found under the JSON key "formResponse" into the content property; a null
     * value is refused in fromJson.
     */
    private val formResponseFormatAdapter: JsonAdapter<FormResponseFormat>
            = moshi.adapter(FormResponseFormat::class.java, emptySet(), "content")

    /**
     * The map type is built with Types so that Moshi receives the String key type and the value
     * type despite erasure.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "routingAttributes")

    private val nullableListOfSessionContextPayloadAdapter: JsonAdapter<List<EntryPayload.SessionContextPayload>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, EntryPayload.SessionContextPayload::class.java),
        emptySet(), "context")

    /**
     * The javaObjectType form yields a Boolean? delegate that tolerates JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<Message.FormResponseMessage>? = null

    /**
     * 49 is the exact result length: 21 characters of prefix, 27 for "Message.FormResponseMessage"
     * and one closing parenthesis.
     */
    override fun toString(): String  = buildString(49) {
        append("GeneratedJsonAdapter(").append("Message.FormResponseMessage").append(')') }

    /**
     * Returns a new FormResponseMessage; fails when id or formResponse is absent or null, accepts
     * the remaining keys as optional and skips any key outside the option table.
     */
    override fun fromJson(reader: JsonReader): Message.FormResponseMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var formResponse: FormResponseFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any?>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        // Distinguishes an absent key from one explicitly set to null, since both leave
        // isNewMessagingSession as null.
        var isNewMessagingSession_set = false
        // Bits cleared here mark constructor parameters with defaults that were read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, including
                    // past nested objects or arrays.
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key simply overwrites the earlier value; the same holds for every
                    // case below.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit n marks constructor parameter n as supplied: 0x2 is parameter 1
                    // here, and 0x10, 0x20, 0x40 and 0x80 cover parameters 4 to 7 further down.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    formResponse = formResponseFormatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("content", "formResponse", reader)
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
        // Whichever branch runs, an absent id or formResponse raises missingProperty, which is not
        // the same error as the unexpectedNull raised for a present null.
        val result: Message.FormResponseMessage
        // Clearing all five bits from -1 subtracts 2 + 16 + 32 + 64 + 128 = 242, giving -243.
        // Missing only context leaves 0x80 set, so mask is -115 and the defaults constructor is
        // used.
        if (mask == -243) {
            // Every parameter with a default was present, so the constructor is called directly
            result = Message.FormResponseMessage(
                id = id ?:
                        throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId = inReplyToMessageId,
                content = formResponse ?:
                        throw Util.missingProperty("content", "formResponse", reader),
                context = context,
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes,
                language = language,
            )
        } else {
            // The synthetic defaults constructor fills in the missing parameters
            val localConstructor: Constructor<Message.FormResponseMessage> = this.constructorRef
                ?: Message.FormResponseMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, FormResponseFormat::class.java, Message::class.java, String::class.java,
                    Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments match the looked-up signature: the fourth, typed Message, always receives
            // null and takes its default since bit 0x8 stays set, the mask comes ninth, and the
            // final null occupies the marker parameter.
            result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
                null,
                channelAddressIdentifier,
                routingAttributes,
                language,
                context,
                mask,
                null
            )
        }
        // The property is assigned only when its key was read, so an absent key keeps whatever
        // value the object was built with, while a present null replaces it.
        if (isNewMessagingSession_set){
            result.isNewMessagingSession = isNewMessagingSession
        }
        return result
    }

    /**
     * Emits each field through the delegate used for reading it, in option-table order; null
     * fields are passed on to the writer, whose null-serialization setting decides their output.
     */
    override fun toJson(writer: JsonWriter, value: Message.FormResponseMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
        // The content property is written under "formResponse", the key fromJson expects, so a
        // written object reads back the same way.
        writer.name("formResponse")
        formResponseFormatAdapter.toJson(writer, value.content)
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
