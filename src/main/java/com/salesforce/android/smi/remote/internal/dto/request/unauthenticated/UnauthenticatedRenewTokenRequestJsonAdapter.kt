/*
 * Converts UnauthenticatedRenewTokenRequest to and from a JSON object of four string fields
 * through Moshi. fromJson accepts the names in any order, matches each against a fixed option list
 * by index, and builds the request only once the object is closed, so every field must be present
 * and non-null. toJson writes the four fields in a fixed order. A single string adapter, taken
 * from the Moshi instance at construction, reads and writes every value.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnauthenticatedRenewTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedRenewTokenRequest>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering this
   * list without reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "refreshToken", "deviceId", "capabilitiesVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * 54 is only the builder's starting capacity; longer text just grows it.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("UnauthenticatedRenewTokenRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UnauthenticatedRenewTokenRequest {
    var accessToken: String? = null
    var refreshToken: String? = null
    var deviceId: String? = null
    var capabilitiesVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice in the input is assigned twice, so its last value wins.
      when (reader.selectName(options)) {
        // A present key holding JSON null fails here with unexpectedNull, which is a different
        // error from the missing-key check after the loop.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capabilitiesVersion",
            "capabilitiesVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name; for example, a whole
          // nested object under an unknown key is passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in parameter order, so if all keys are absent only
    // accessToken is reported.
    return UnauthenticatedRenewTokenRequest(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        capabilitiesVersion = capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion",
            "capabilitiesVersion", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null, so a caller that needs nulls must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UnauthenticatedRenewTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("capabilitiesVersion")
    stringAdapter.toJson(writer, value_.capabilitiesVersion)
    writer.endObject()
  }
}
