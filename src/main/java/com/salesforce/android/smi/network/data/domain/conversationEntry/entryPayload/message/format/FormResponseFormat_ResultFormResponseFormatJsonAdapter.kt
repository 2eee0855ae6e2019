/*
 * Maps a ResultFormResponseFormat to and from a JSON object whose single required key, result,
 * holds a FormResult. That value is handled by a Moshi adapter built once per instance. Unknown
 * keys are skipped when reading, and writing always emits exactly one key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormResponseFormat_ResultFormResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.ResultFormResponseFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val formResultAdapter: JsonAdapter<FormResult> = moshi.adapter(FormResult::class.java,
            emptySet(), "result")

    override fun toString(): String {
        // A capacity of 65 matches the output length: 21 for the prefix, 43 for the type name and
        // 1 for the closing parenthesis.
        return buildString(65) {
            append("GeneratedJsonAdapter(").append("FormResponseFormat.ResultFormResponseFormat")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
        var result: FormResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails immediately, and a repeated key overwrites the earlier
                    // result.
                    result = formResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a missing result is reported once the whole object
        // has been consumed.
        return FormResponseFormat.ResultFormResponseFormat(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?) {
        // Null values are refused unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        formResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
