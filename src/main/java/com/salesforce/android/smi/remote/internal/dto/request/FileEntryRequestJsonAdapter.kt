/*
 * Converts FileEntryRequest to and from JSON with Moshi. fromJson reads the eight named fields
 * into locals in any order and skips unknown names. It records in mask0 which of the six nullable
 * fields appeared, then either calls the constructor directly or, if any were absent, calls a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all eight
 * fields in a fixed order through the same per-type adapters. id and fileId must both be present
 * and non-null, or reading throws.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@kotlin.Suppress("DEPRECATION", "DEPRECATION_ERROR", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class FileEntryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FileEntryRequest>() {
  /**
   * Each name's index is the branch number in fromJson's when, from id at 0 to
   * isNewMessagingSession at 7, and it also fixes the mask bit that fromJson clears, so reordering
   * these names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileId",
      "channelAddressIdentifier", "message", "inReplyToMessageId", "routingAttributes", "language",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelAddressIdentifier")

  /**
   * Built as MutableMap<String, Any>, the Java type behind Kotlin's Map, so this one adapter
   * serves routingAttributes in both directions.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  @Volatile
  private var constructorRef: Constructor<FileEntryRequest>? = null

  /**
   * The capacity of 38 is 21 characters for "GeneratedJsonAdapter(", 16 for "FileEntryRequest" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FileEntryRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FileEntryRequest {
    // Bit i stands for constructor parameter i, and -1 starts with every bit set. A bit is cleared
    // whenever its field is read, even when the JSON value is null. Bits 0 and 1 (id, fileId) are
    // never cleared.
    var mask0 = -1
    var id: String? = null
    var fileId: String? = null
    var channelAddressIdentifier: String? = null
    var message: String? = null
    var inReplyToMessageId: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id throws at once, while an id missing from the object is only
          // detected after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "fileId",
              reader)
        }
        2 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2, which marks channelAddressIdentifier as supplied, so an
          // explicit JSON null replaces its default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 means bits 2 to 7 are all cleared, so every nullable field appeared. For example,
    // JSON with only id, fileId and message leaves 0xfffffff7, which differs, so the reflective
    // branch runs.
    if (mask0 == 0xffffff03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FileEntryRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
        channelAddressIdentifier = channelAddressIdentifier,
        message = message,
        inReplyToMessageId = inReplyToMessageId,
        routingAttributes = routingAttributes,
        language = language,
        isNewMessagingSession = isNewMessagingSession
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor the first time it's needed
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FileEntryRequest> = this.constructorRef ?:
          FileEntryRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, MutableMap::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Both required fields are checked before the reflective call, so it never receives a null
      // id or fileId.
      val localId = id ?: throw Util.missingProperty("id", "id", reader)
      val localFileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader)
      // The mask goes last. Each parameter whose bit is still set gets its default instead of the
      // passed null, so in the example above only message comes from JSON. The final null fills
      // the marker slot.
      return localConstructor.newInstance(
        localId, // id: String
        localFileId, // fileId: String
        channelAddressIdentifier, // channelAddressIdentifier: String?
        message, // message: String?
        inReplyToMessageId, // inReplyToMessageId: String?
        routingAttributes, // routingAttributes: Map<String, Any>?
        language, // language: String?
        isNewMessagingSession, // isNewMessagingSession: Boolean?
        mask0, // mask0
        null // DefaultConstructorMarker
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FileEntryRequest?): Unit {
    // A null request cannot be written directly, and callers must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are written too, in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("fileId")
    stringAdapter.toJson(writer, value_.fileId)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }
}
