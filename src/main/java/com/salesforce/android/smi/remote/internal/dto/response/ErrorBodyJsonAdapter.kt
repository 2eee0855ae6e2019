/*
 * Reads and writes ErrorBody as a JSON object whose only required member is "message". fromJson
 * skips every other member, so a larger error object still yields just its message. It throws if
 * message is missing or JSON null. toJson rejects a null ErrorBody and writes only the message
 * member.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ErrorBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorBody").append(')') }

  override fun fromJson(reader: JsonReader): ErrorBody {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null message fails here. If the key appears twice, the last value wins.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        }
      }
    }
    reader.endObject()
    // For input such as {"code": 5}, the loop skips code, message stays null, and missingProperty
    // is thrown here.
    return ErrorBody(
        message = message ?: throw Util.missingProperty("message", "message", reader)
            )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
    // Null is rejected rather than written; wrap with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
