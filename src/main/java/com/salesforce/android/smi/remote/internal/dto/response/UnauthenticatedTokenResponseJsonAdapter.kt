/*
 * Converts UnauthenticatedTokenResponse to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table and reads all three fields with one shared String adapter. It builds
 * the response only after the closing brace, and fails if any field is null or absent. toJson
 * writes the same three keys in a fixed order and rejects a null value.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class UnauthenticatedTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnauthenticatedTokenResponse>() {
  /**
   * The order here fixes the selectName results 0, 1 and 2 handled in fromJson, so reordering
   * these names means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "lastEventId")

  /**
   * A single String adapter, requested without qualifiers, serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): UnauthenticatedTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var lastEventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while an absent key is only reported after the
        // object ends; a repeated key keeps the last value read.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
            "refreshToken", reader)
        2 -> lastEventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastEventId",
            "lastEventId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values so the reader stays aligned on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnauthenticatedTokenResponse(
        accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader
        ),
        lastEventId = lastEventId ?: throw missingProperty("lastEventId", "lastEventId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnauthenticatedTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("lastEventId")
    stringAdapter.toJson(writer, value.lastEventId)
    writer.endObject()
  }
}
