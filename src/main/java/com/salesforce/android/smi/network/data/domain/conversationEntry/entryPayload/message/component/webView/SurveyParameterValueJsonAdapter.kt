/*
 * Converts SurveyParameterValue to and from a JSON object with the keys valueType and textValue.
 * Reading walks the keys in any order and collects each field into a nullable local, then builds
 * the value only once both have been seen. Writing emits both keys in a fixed order. Both
 * directions go through the delegate adapters that are fetched from the Moshi instance when the
 * adapter is constructed.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SurveyParameterValueJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyParameterValue>() {
    /**
     * The order of the keys here fixes the indexes that selectName returns: 0 for valueType and 1
     * for textValue.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("valueType", "textValue")
    private val valueTypeAdapter: JsonAdapter<ValueType> =
        moshi.adapter(ValueType::class.java, emptySet(), "valueType")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "textValue")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SurveyParameterValue)"
    }

    override fun fromJson(reader: JsonReader): SurveyParameterValue {
        reader.beginObject()
        var valueType: ValueType? = null
        var textValue: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null fails at once, and keys that are not in options are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    valueType =
                        valueTypeAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                            "valueType", "valueType",
                            reader
                        )
                }
                1 -> textValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                "textValue", "textValue",
                reader
            )
            -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
            }
            }
        }
        // A key that is absent from the object fails here with missingProperty, unlike an explicit
        // null, which already failed inside the loop.
        reader.endObject()
        return SurveyParameterValue(
            valueType = valueType
                        ?: throw Util.missingProperty("valueType", "valueType", reader),
            textValue = textValue
                        ?: throw Util.missingProperty("textValue", "textValue", reader),
        )
    }

    /**
     * A null value is refused, so callers that need to write nulls must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SurveyParameterValue?) {
       if (value == null) {
       throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
       writer.beginObject()
       writer.name("valueType")
       valueTypeAdapter.toJson(writer, value.valueType)
           writer.name("textValue")
           stringAdapter.toJson(writer, value.textValue)
        writer.endObject()
    }
}
