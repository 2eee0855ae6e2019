/*
 * Maps UnauthenticatedTokenRequest to and from a flat JSON object with string fields for orgId,
 * developerName, deviceId and capabilitiesVersion. fromJson collects each recognised key into a
 * nullable local, skips unrecognised keys, and builds the request after endObject, throwing if any
 * key was absent. toJson writes the same four keys in declaration order, all through one shared
 * string adapter.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnauthenticatedTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthenticatedTokenRequest>() {
  /**
   * The branch indexes 0 to 3 in fromJson follow the order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orgId", "developerName", "deviceId",
      "capabilitiesVersion")

  /**
   * The same adapter serves all four fields, so none of them can take a custom string encoding.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("UnauthenticatedTokenRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UnauthenticatedTokenRequest {
    var orgId: String? = null
    var developerName: String? = null
    var deviceId: String? = null
    var capabilitiesVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name gives -1; the remaining numbers select the local to fill.
      when (reader.selectName(options)) {
        // Explicit JSON null throws at once instead of leaving orgId unset.
        0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId", reader)
        1 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName",
            "developerName", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
        3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capabilitiesVersion",
            "capabilitiesVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, otherwise the unread value would be taken as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With several keys missing, the error names the first absent one in this order.
    return UnauthenticatedTokenRequest(
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        developerName = developerName ?: throw Util.missingProperty("developerName", "developerName", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        capabilitiesVersion = capabilitiesVersion ?: throw Util.missingProperty("capabilitiesVersion",
            "capabilitiesVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenRequest?) {
    // There is no JSON null output; wrap the adapter with nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orgId")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("developerName")
    stringAdapter.toJson(writer, value_.developerName)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("capabilitiesVersion")
    stringAdapter.toJson(writer, value_.capabilitiesVersion)
    writer.endObject()
  }
}
