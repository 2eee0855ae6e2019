/*
 * Serializes EntryPayload.ProgressIndicatorPayload as a JSON object with a string id and a nested
 * progressIndicator object, and parses it back. The reader loop fills two nullable locals keyed by
 * the option indices, so a repeated key overwrites the earlier value and unknown keys are skipped
 * whole. The payload is constructed after endObject, so a missing field is reported only once the
 * full object has been read.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_ProgressIndicatorPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "progressIndicator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The JSON shape of the nested value is left entirely to the adapter that Moshi supplies for
     * ProgressIndicator.
     */
    private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
            moshi.adapter(ProgressIndicator::class.java, emptySet(), "progressIndicator")

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ProgressIndicatorPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("progressIndicator")
        progressIndicatorAdapter.toJson(writer, value_.progressIndicator)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EntryPayload.ProgressIndicatorPayload" + ')'
    }

    override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
        reader.beginObject()
        var id: String? = null

        var progressIndicator: ProgressIndicator? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                // If the key is present with a JSON null value, parsing fails here with an
                // unexpected-null error and never reaches the check in the constructor call.
                1 -> progressIndicator = progressIndicatorAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("progressIndicator", "progressIndicator", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryPayload.ProgressIndicatorPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                progressIndicator = progressIndicator ?: throw Util.missingProperty("progressIndicator",
                        "progressIndicator", reader)
        )
    }
}
