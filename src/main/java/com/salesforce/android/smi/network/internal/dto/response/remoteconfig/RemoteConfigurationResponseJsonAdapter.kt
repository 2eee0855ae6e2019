/*
 * A Moshi adapter that reads and writes a RemoteConfigurationResponse as a JSON object with
 * embeddedServiceConfig and timestamp keys. Both values go through adapters taken from the Moshi
 * instance at construction. Reading fails unless both keys are present with non-null values.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemoteConfigurationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteConfigurationResponse>() {
    /**
     * The order of names here fixes the indices that selectName returns: 0 for
     * embeddedServiceConfig, 1 for timestamp and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("embeddedServiceConfig", "timestamp")

    private val remoteConfigurationAdapter: JsonAdapter<RemoteConfiguration> =
        moshi.adapter<RemoteConfiguration>(
            RemoteConfiguration::class.java, emptySet(), "embeddedServiceConfig"
        )

    /**
     * Looked up by the primitive long class, which matches the non-null timestamp property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RemoteConfigurationResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfigurationResponse {
        var embeddedServiceConfig: RemoteConfiguration? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once with the field name and the reader's path, so
                // the property is never left unset.
                0 -> embeddedServiceConfig =
                    remoteConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "embeddedServiceConfig",
                            "embeddedServiceConfig",
                            reader
                        )
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws a missing-property error. If a
        // key repeats, the last value read wins.
        return RemoteConfigurationResponse(
            embeddedServiceConfig = embeddedServiceConfig ?: throw Util.missingProperty(
                "embeddedServiceConfig", "embeddedServiceConfig", reader
            ),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteConfigurationResponse?) {
        // Null is rejected here. Nullable writes need a nullSafe() wrapper around this adapter.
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
