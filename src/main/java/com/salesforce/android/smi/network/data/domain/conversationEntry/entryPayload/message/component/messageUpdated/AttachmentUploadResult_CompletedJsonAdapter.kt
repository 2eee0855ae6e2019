/*
 * Reads and writes AttachmentUploadResult.Completed as a JSON object with no fields. Writing emits
 * {}, and reading accepts any object and discards every key inside it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentUploadResult_CompletedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentUploadResult.Completed>() {
  /**
   * No names are registered, so selectName always returns -1 and every key goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toJson(writer: JsonWriter, value_: AttachmentUploadResult.Completed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttachmentUploadResult.Completed {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttachmentUploadResult.Completed()
  }

  /**
   * The capacity of 54 is the exact length: 21 characters for the prefix, 32 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AttachmentUploadResult.Completed").append(')')
    }
}
