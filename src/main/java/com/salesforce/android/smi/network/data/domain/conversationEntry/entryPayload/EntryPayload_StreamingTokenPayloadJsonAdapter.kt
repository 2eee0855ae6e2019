/*
 * Converts EntryPayload.StreamingTokenPayload to and from a two-key JSON object with Moshi. The
 * token object itself is delegated to the StreamingToken adapter from the same Moshi instance.
 * Both properties are required: fromJson throws when either is explicitly null or absent, and
 * skips keys it does not know. toJson writes both keys in the order of options.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EntryPayload_StreamingTokenPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.StreamingTokenPayload>() {

    /**
     * Index 0 is "id" and index 1 is "streamingToken", which matches the branches selectName
     * drives in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "streamingToken"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val streamingTokenAdapter: JsonAdapter<StreamingToken> = moshi.adapter(StreamingToken::class.java, emptySet(), "streamingToken")

    override fun toString(): String {
        // 56 is 21 for the prefix, plus 34 for "EntryPayload.StreamingTokenPayload", plus 1 for
        // ')'.
        val sb = StringBuilder(56)
        sb.append("GeneratedJsonAdapter(").append(("EntryPayload" + '.' + "StreamingTokenPayload")).append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): EntryPayload.StreamingTokenPayload {
        reader.beginObject()
        var id: String? = null
        var streamingToken: StreamingToken? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names and their whole values, nested objects included, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null fails here right away. A missing key fails later with
                        // missingProperty.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    streamingToken = streamingTokenAdapter.fromJson(reader)
                    if (streamingToken == null) {
                        throw Util.unexpectedNull("streamingToken", "streamingToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so the two keys may arrive in either order. If
        // a key appears twice, the last one wins.
        val tmpId = id ?: throw Util.missingProperty("id", "id", reader)
        val tmpStreamingToken = streamingToken ?: throw Util.missingProperty("streamingToken", "streamingToken", reader)
        return EntryPayload.StreamingTokenPayload(
            id = tmpId,
            streamingToken = tmpStreamingToken
        )
    }

    override fun toJson(writer: JsonWriter, value: EntryPayload.StreamingTokenPayload?) {
        // Writing a null payload throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("streamingToken")
        this.streamingTokenAdapter.toJson(writer, value.streamingToken)
        writer.endObject()
    }
}
