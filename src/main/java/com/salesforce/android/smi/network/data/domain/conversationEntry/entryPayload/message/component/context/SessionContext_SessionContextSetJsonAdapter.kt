/*
 * Reads and writes SessionContext.SessionContextSet as a JSON object with the single required key
 * "contextVariables", holding a list of NamedValue. The list adapter comes from Moshi for a
 * parameterized List<NamedValue>, so each element goes through the NamedValue adapter. contextType
 * is neither read nor written; the subclass constructor sets it.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 *
 * JsonAdapter for [SessionContext.SessionContextSet].
 */
class SessionContext_SessionContextSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionContext.SessionContextSet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contextVariables")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can resolve a list adapter that
     * decodes elements as NamedValue.
     */
    private val listOfNamedValueAdapter: JsonAdapter<List<NamedValue>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, NamedValue::class.java), emptySet(),
            "contextVariables")

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("SessionContext.SessionContextSet").append(')')
    }

    public override fun fromJson(reader: JsonReader): SessionContext.SessionContextSet {
        var contextVariables: List<NamedValue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // contextVariables
                    contextVariables = listOfNamedValueAdapter.fromJson(reader)
                    // An explicit null list is rejected. An empty array is accepted and gives an
                    // empty list.
                    if (contextVariables == null) {
                        throw Util.unexpectedNull("contextVariables", "contextVariables", reader)
                    }
                }
                -1 -> {
                    // Extra keys, including any contextType field in the input, are skipped
                    // without effect.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // If "contextVariables" never appeared, missingProperty throws instead of an object being
        // built.
        return SessionContext.SessionContextSet(
            contextVariables = contextVariables ?: throw Util.missingProperty("contextVariables", "contextVariables", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SessionContext.SessionContextSet?) {
        // Writing requires a non-null value; nullable use needs nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contextVariables")
        this.listOfNamedValueAdapter.toJson(writer, value_.contextVariables)
        writer.endObject()
    }
}
