/*
 * Reads and writes DorveNoConfiguration JSON by hand. A single list adapter, obtained from the
 * given Moshi at construction, handles both PreChatField lists. fromJson gathers both lists into
 * locals and builds the object only after the whole JSON object has been consumed.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A moshi JsonAdapter for [DorveNoConfiguration].
 * Only `formFields` and `hiddenFormFields` are read and written; the transient `formType` is not serialized.
 */
internal class DorveNoConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<DorveNoConfiguration>() {
    /**
     * The order here matters: selectName returns 0 for formFields and 1 for hiddenFormFields,
     * which matches the when branches below.
     */
    private val options = JsonReader.Options.of(
        "formFields",
        "hiddenFormFields"
    )
    private val listOfDorveNoFieldAdapter = moshi.adapter<List<PreChatField>>(Types.newParameterizedType(List::class.java, PreChatField::class.java), emptySet(), "formFields")

    override fun fromJson(reader: JsonReader): DorveNoConfiguration {
        var formFields: List<PreChatField>? = null
        var hiddenFormFields: List<PreChatField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either list throws rather than being stored. If a key appears
                // twice, the last value wins.
                0 -> formFields = listOfDorveNoFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formFields", "formFields", reader)
                1 -> hiddenFormFields = listOfDorveNoFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiddenFormFields", "hiddenFormFields", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // cause parsing to fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key never appeared, its local is still null, and missingProperty throws with that
        // property's name.
        @Suppress("USELESS_ELVIS")
        return DorveNoConfiguration(
            formFields = formFields ?: throw Util.missingProperty("formFields", "formFields", reader),
            hiddenFormFields = hiddenFormFields ?: throw Util.missingProperty("hiddenFormFields", "hiddenFormFields", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DorveNoConfiguration?) {
        // Writing null directly throws. Wrapping the adapter with nullSafe() emits JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formFields")
        listOfDorveNoFieldAdapter.toJson(writer, value_.formFields)
        writer.name("hiddenFormFields")
        listOfDorveNoFieldAdapter.toJson(writer, value_.hiddenFormFields)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DorveNoConfiguration)"
}
