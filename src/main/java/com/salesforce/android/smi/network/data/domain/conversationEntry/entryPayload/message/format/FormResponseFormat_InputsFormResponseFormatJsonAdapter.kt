/*
 * Converts an InputsFormResponseFormat to and from a JSON object with the keys formTitle and
 * inputValues. Each value goes to a Moshi adapter obtained once in the constructor. Reading
 * accepts the keys in any order, keeps the last value seen for a repeated key, skips unknown keys,
 * and builds the object only after both keys have been found. Writing always emits both keys in a
 * fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FormResponseFormat_InputsFormResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.InputsFormResponseFormat>() {
    /**
     * Key order matters here: selectName returns 0 for formTitle and 1 for inputValues, and the
     * branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "inputValues")

    private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter(TitleItem::class.java,
        emptySet(), "formTitle")

    private val listOfInputValueAdapter: JsonAdapter<List<InputValue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InputValue::class.java),
        emptySet(), "inputValues")

    override fun toString(): String {
        // A capacity of 65 is the exact length of the result: 21 characters of prefix, 43 of type
        // name and one closing parenthesis.
        return buildString(65) {
            append("GeneratedJsonAdapter(").append("FormResponseFormat.InputsFormResponseFormat")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FormResponseFormat.InputsFormResponseFormat {
        var formTitle: TitleItem? = null
        var inputValues: List<InputValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at this point, while an absent key is
                    // caught only after the loop.
                    formTitle = titleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle",
                        "formTitle", reader)
                }

                1 -> {
                    inputValues = listOfInputValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputValues",
                        "inputValues", reader)
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormResponseFormat.InputsFormResponseFormat(
            formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
            inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.InputsFormResponseFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        titleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("inputValues")
        listOfInputValueAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }
}
