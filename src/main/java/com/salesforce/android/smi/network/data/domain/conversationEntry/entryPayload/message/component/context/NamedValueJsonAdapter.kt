/*
 * Reads and writes NamedValue as a JSON object with two required keys, "name" and "value". The
 * string adapter and the Value.StructuredValue adapter both come from Moshi, so how the structured
 * value is parsed depends on whatever adapter Moshi resolves for that type. fromJson gathers the
 * keys in any order and ignores extra keys. It then requires both fields before it constructs the
 * object. toJson writes name first and value second.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 *
 * JsonAdapter for [NamedValue].
 */
class NamedValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NamedValue>() {
    /**
     * The index in this list is what selectName returns, and the when branches below rely on it: 0
     * is name and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val structuredValueAdapter: JsonAdapter<Value.StructuredValue> =
            moshi.adapter(Value.StructuredValue::class.java, emptySet(), "value")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NamedValue").append(')')
    }

    public override fun fromJson(reader: JsonReader): NamedValue {
        var name: String? = null
        var value: Value.StructuredValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // name
                    name = stringAdapter.fromJson(reader)
                    // A key that is present but null fails at once. A key that never appears fails
                    // later, in the constructor call.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    // value
                    value = structuredValueAdapter.fromJson(reader)
                    if (value == null) {
                        // The error reports the property as "value__" and the JSON key as "value".
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are discarded, so the object {"name":"a","value":{…},"x":1}
                    // still parses.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Both fields must have been seen before this point; otherwise missingProperty throws with
        // the reader's current path.
        return NamedValue(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NamedValue?) {
        // Writing a null fails; callers need a nullSafe wrapper to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        this.structuredValueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
