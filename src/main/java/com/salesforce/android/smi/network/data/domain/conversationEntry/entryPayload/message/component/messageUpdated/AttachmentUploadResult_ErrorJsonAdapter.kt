/*
 * Converts AttachmentUploadResult.Error to and from a JSON object with errorMessage and errorType
 * keys, and hands each value to an adapter taken from the Moshi instance. While reading, a bitmask
 * records whether the optional field was present. If it was, the plain constructor is used; if
 * not, a reflective defaults constructor is used, which is looked up once and then cached.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentUploadResult_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentUploadResult.Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "errorType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "errorMessage")

  private val attachmentUploadErrorTypeAdapter: JsonAdapter<AttachmentUploadErrorType> =
      moshi.adapter<AttachmentUploadErrorType>(AttachmentUploadErrorType::class.java, emptySet(),
      "errorType")

  @Volatile
  private var constructorRef: Constructor<AttachmentUploadResult.Error>? = null

  override fun toJson(writer: JsonWriter, value_: AttachmentUploadResult.Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("errorType")
    attachmentUploadErrorTypeAdapter.toJson(writer, value_.errorType)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttachmentUploadResult.Error {
    var errorMessage: String? = null
    var errorType: AttachmentUploadErrorType? = null
    // Bit 0 set means errorMessage is still absent and must take its default. Starting at -1 sets
    // every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so {"errorMessage":null} counts as present and
          // takes the direct constructor path.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null errorType value fails right away, while a missing errorType key fails later
          // through missingProperty.
          errorType = attachmentUploadErrorTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("errorType", "errorType", reader)
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return AttachmentUploadResult.Error(errorMessage, errorType ?:
          throw Util.missingProperty("errorType", "errorType", reader))
    }
    // For example, {"errorType":"AttachmentTooLarge"} leaves mask0 at -1, so this constructor gets
    // the mask with bit 0 set and fills errorMessage with its default of null. The trailing null
    // is the marker argument.
    val localConstructor = constructorRef ?:
        AttachmentUploadResult.Error::class.java.getDeclaredConstructor(String::class.java,
        AttachmentUploadErrorType::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      errorMessage,
      errorType ?: throw Util.missingProperty("errorType", "errorType", reader),
      mask0,
      null
    )
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AttachmentUploadResult.Error").append(')')
    }
}
