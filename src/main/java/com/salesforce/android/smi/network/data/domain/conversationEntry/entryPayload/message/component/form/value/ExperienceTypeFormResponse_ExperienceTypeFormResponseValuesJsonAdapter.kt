/*
 * Converts ExperienceTypeFormResponseValues to and from a JSON object with a single inputValues
 * field. Both directions hand the list of maps to a nested adapter that Moshi builds when this
 * adapter is constructed. Reading matches each key against a prebuilt option table, then builds
 * the object only after the closing brace.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse.ExperienceTypeFormResponseValues
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ExperienceTypeFormResponse_ExperienceTypeFormResponseValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExperienceTypeFormResponseValues>() {

    /**
     * selectName returns index 0 from this table for the key inputValues.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("inputValues")

    /**
     * ParameterizedType for input values
     */
    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            ),
            emptySet(),
            "inputValues"
        )

    /**
     * Writes {"inputValues": ...}, with the list written by the nested adapter; a null value
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ExperienceTypeFormResponseValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inputValues")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExperienceTypeFormResponseValues {
        var inputValues: List<Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated inputValues key overwrites the earlier value; any other key is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, rather than being treated as an absent
                    // key.
                    inputValues = listOfMapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inputValues", "inputValues", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, the missing-property error is thrown here, after the whole
        // object has been consumed.
        return ExperienceTypeFormResponseValues(
            inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues", reader)
        )
    }

    override fun toString(): String {
        return StringBuilder(81)
            .append("GeneratedJsonAdapter(")
            .append("ExperienceTypeFormResponse.ExperienceTypeFormResponseValues")
            .append(')')
            .toString()
    }
}
