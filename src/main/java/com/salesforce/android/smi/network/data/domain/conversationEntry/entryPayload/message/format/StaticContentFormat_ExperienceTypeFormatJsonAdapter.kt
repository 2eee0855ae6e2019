/*
 * Converts the experience-type format to and from a JSON object with a required "message" string
 * and a required "values" array of string-keyed objects. The nested list type is built with
 * Types.newParameterizedType so that Moshi can supply an adapter for List<Map<String, Any>>, which
 * reads arbitrary JSON values into plain collections. Reading skips unknown keys and rejects null
 * or missing required fields. Writing emits both keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.ExperienceTypeFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StaticContentFormat_ExperienceTypeFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ExperienceTypeFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "values")

        private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "message")

        /**
         * Values typed as Any are read by Moshi's generic object handling, so JSON numbers arrive
         * as Double, nested objects as maps and arrays as lists.
         */
        private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
        moshi.adapter<List<Map<String, Any>>>(
        Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java)),
        emptySet<Annotation>(), "values")

    /**
     * Capacity 62 matches the result exactly: 21 prefix characters, 40 for the type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("StaticContentFormat.ExperienceTypeFormat").append(')')
    }

    public override fun fromJson(reader: JsonReader): ExperienceTypeFormat {
        var message: String? = null
        var values: List<Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                1 -> values = listOfMapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked here, after endObject, so an absent key reports a missing
        // property. A JSON null was already reported as an unexpected null inside the loop.
        return ExperienceTypeFormat(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ExperienceTypeFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("values")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
