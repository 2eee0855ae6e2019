/*
 * Converts RemoteConfigurationResponse to and from JSON with Moshi. fromJson reads
 * embeddedServiceConfig through the RemoteConfiguration adapter and timestamp through a Long
 * adapter, skips other keys, and throws for a null or absent value of either. The result is built
 * through the constructor, so its init block runs on every parse. toJson writes the stored
 * embeddedServiceConfig followed by timestamp.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RemoteConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfigurationResponse>() {
  /**
   * Positions 0 and 1 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("embeddedServiceConfig",
      "timestamp")

  private val remoteConfigurationAdapter: JsonAdapter<RemoteConfiguration> =
      moshi.adapter<RemoteConfiguration>(RemoteConfiguration::class.java, emptySet(),
      "embeddedServiceConfig")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "timestamp")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoteConfigurationResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemoteConfigurationResponse {
    var embeddedServiceConfig: RemoteConfiguration? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Key order does not matter: values are held until endObject, and a repeated key keeps the
        // last value read.
        0 -> embeddedServiceConfig = remoteConfigurationAdapter.fromJson(reader) ?:
            throw unexpectedNull("embeddedServiceConfig", "embeddedServiceConfig", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values so the loop stays on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructing here runs the init block, so choice lists are linked and hidden fields flagged
    // before the caller gets the object.
    return RemoteConfigurationResponse(
        embeddedServiceConfig = embeddedServiceConfig ?: throw
            missingProperty("embeddedServiceConfig", "embeddedServiceConfig", reader),
        timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteConfigurationResponse?) {
    // Null is refused here, so callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("embeddedServiceConfig")
    remoteConfigurationAdapter.toJson(writer, value.embeddedServiceConfig)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
