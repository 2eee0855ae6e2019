/*
 * Converts EntryPayload.TypingIndicatorPayload to and from a JSON object with the keys "id" and
 * "startedTimestamp" using Moshi. fromJson gathers both values in one pass over the object and
 * ignores other keys. It throws if either value is explicitly null or never appears, so both are
 * required. toJson writes the same two keys in the same order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EntryPayload_TypingIndicatorPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.TypingIndicatorPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "startedTimestamp"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The primitive Long.TYPE adapter matches the non-null startedTimestamp property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "startedTimestamp")

    override fun toString(): String {
        // 57 is 21 for the prefix, plus 35 for "EntryPayload.TypingIndicatorPayload", plus 1 for
        // ')'.
        val sb = StringBuilder(57)
        sb.append("GeneratedJsonAdapter(").append(("EntryPayload" + '.' + "TypingIndicatorPayload")).append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): EntryPayload.TypingIndicatorPayload {
        reader.beginObject()
        var id: String? = null
        var startedTimestamp: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than the two in options is consumed together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // This branch rejects a present-but-null id. An absent id is caught after
                        // the loop.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    startedTimestamp = longAdapter.fromJson(reader)
                    if (startedTimestamp == null) {
                        throw Util.unexpectedNull("startedTimestamp", "startedTimestamp", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both values are checked after the object closes, so key order in the JSON does not
        // matter, and a repeated key keeps its last value.
        val tmpId = id ?: throw Util.missingProperty("id", "id", reader)
        val tmpStartedTimestamp = startedTimestamp ?: throw Util.missingProperty("startedTimestamp", "startedTimestamp", reader)
        return EntryPayload.TypingIndicatorPayload(
            id = tmpId,
            startedTimestamp = tmpStartedTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.TypingIndicatorPayload?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("startedTimestamp")
        this.longAdapter.toJson(writer, value.startedTimestamp)
        writer.endObject()
    }
}
