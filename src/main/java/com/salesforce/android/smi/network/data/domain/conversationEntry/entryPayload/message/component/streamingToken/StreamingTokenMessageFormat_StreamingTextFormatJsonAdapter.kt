/*
 * Converts StreamingTextFormat to and from a JSON object whose only field is a required string
 * named text. The string itself goes through Moshi's String adapter, and any other field is read
 * past and dropped.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingTokenMessageFormat.StreamingTextFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class StreamingTokenMessageFormat_StreamingTextFormatJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingTextFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text")

    public override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("StreamingTokenMessageFormat.StreamingTextFormat")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): StreamingTextFormat {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 when the name is text and -1 for any other name; if text appears
            // twice, the later value wins.
            when (reader.selectName(options)) {
                // An explicit null for text fails here, before the end of the object is reached.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing text key fails here rather
        // than inside the loop.
        return StreamingTextFormat(text = text ?: throw Util.missingProperty("text", "text",
            reader))
    }

    public override fun toJson(writer: JsonWriter, value_: StreamingTextFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
