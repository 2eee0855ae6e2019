/*
 * Reads and writes ProgressIndicatorFormat.Text as a JSON object with one required string key,
 * text. Reading accepts keys in any order, ignores all other keys, and fails when text is null or
 * absent. Writing emits only text, because formatType is fixed by the class.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressIndicatorFormat_TextJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProgressIndicatorFormat.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun toString(): String {
        // 50 is the exact length: a 21-character prefix, a 28-character type name and a closing
        // parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ProgressIndicatorFormat.Text")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProgressIndicatorFormat.Text {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"text":null} fails here, while {} fails at construction below.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    // Both calls are needed: skipName drops the key and skipValue drops the whole
                    // value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProgressIndicatorFormat.Text(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressIndicatorFormat.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
