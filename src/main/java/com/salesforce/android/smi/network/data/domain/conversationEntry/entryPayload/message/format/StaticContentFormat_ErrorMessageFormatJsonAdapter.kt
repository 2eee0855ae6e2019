/*
 * Converts the error-message format to and from a JSON object with the keys "title" and
 * "errorDetails". The string goes to Moshi's String adapter and the details object to the adapter
 * Moshi provides for ErrorDetails. Both keys are required: an explicit JSON null fails inside the
 * read loop, an absent key fails after the object closes, and unknown keys are skipped. Writing
 * emits both keys in the same fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.ErrorMessageFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StaticContentFormat_ErrorMessageFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorMessageFormat>() {
    /**
     * Key order defines the indices selectName returns: 0 for "title", 1 for "errorDetails", and
     * -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "errorDetails")

        private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "title")

        private val errorDetailsAdapter: JsonAdapter<ErrorDetails> =
        moshi.adapter<ErrorDetails>(ErrorDetails::class.java, emptySet<Annotation>(), "errorDetails")

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("StaticContentFormat.ErrorMessageFormat").append(')') }

    public override fun fromJson(reader: JsonReader): ErrorMessageFormat {
        var title: String? = null
        var errorDetails: ErrorDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The nested object is consumed entirely by errorDetailsAdapter, so when it returns
            // the reader is positioned at the next key of this object.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> errorDetails = errorDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorDetails", "errorDetails", reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // consumes its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorMessageFormat(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails",
                "errorDetails", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ErrorMessageFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("errorDetails")
        errorDetailsAdapter.toJson(writer, value_.errorDetails)
        writer.endObject()
    }
}
