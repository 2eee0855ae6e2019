/*
 * Converts EntryPayload.TypingStartedIndicatorPayload to and from a JSON object with the keys "id"
 * and "timestamp" using Moshi. Both values are required. fromJson throws for an explicit null or a
 * missing key, and skips any other key. toJson writes the two keys in the order of options.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EntryPayload_TypingStartedIndicatorPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.TypingStartedIndicatorPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "timestamp"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * A primitive long adapter is used, so timestamp is always a number in the output.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "timestamp")

    override fun toString(): String {
        // 64 is 21 for the prefix, plus 42 for "EntryPayload.TypingStartedIndicatorPayload", plus
        // 1 for ')'.
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter(").append(("EntryPayload" + '.' + "TypingStartedIndicatorPayload")).append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): EntryPayload.TypingStartedIndicatorPayload {
        reader.beginObject()
        var id: String? = null
        var timestamp: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader)
                    // An explicit JSON null for timestamp fails here, while a missing key fails
                    // after endObject.
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run after the whole object is read, so key order does not matter and a later
        // duplicate key replaces an earlier one.
        val tmpId = id ?: throw Util.missingProperty("id", "id", reader)
        val tmpTimestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        return EntryPayload.TypingStartedIndicatorPayload(
            id = tmpId,
            timestamp = tmpTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.TypingStartedIndicatorPayload?) {
        // A null payload throws instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
