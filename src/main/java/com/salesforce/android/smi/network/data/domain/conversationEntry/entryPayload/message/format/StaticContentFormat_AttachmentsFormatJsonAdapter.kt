/*
 * Converts the attachments-style static content format to and from a JSON object with the keys
 * "text" and "attachments", handing each value to an adapter obtained from the Moshi instance at
 * construction. Reading collects fields in any order, skips unknown keys, and builds the object
 * only after the closing brace. Writing emits both keys in a fixed order. "text" may be null or
 * absent, while "attachments" must be present and non-null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.AttachmentsFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StaticContentFormat_AttachmentsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<StaticContentFormat.AttachmentsFormat>() {
    /**
     * selectName returns the index of a matched key in this order (0 for "text", 1 for
     * "attachments"), or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "attachments")

        private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "text")

        private val listOfFileAssetAdapter: JsonAdapter<List<FileAsset>> =
        moshi.adapter<List<FileAsset>>(Types.newParameterizedType(List::class.java, FileAsset::class.java),
        emptySet<Annotation>(), "attachments")

    /**
     * Capacity 59 is the exact length of the result: 21 prefix characters, 37 for the type name
     * and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("StaticContentFormat.AttachmentsFormat").append(')') }

    public override fun fromJson(reader: JsonReader): AttachmentsFormat {
        var text: String? = null
        var attachments: List<FileAsset>? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> attachments = listOfFileAssetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "attachments" key leaves the local null and fails here with a missing-property
        // error. An explicit JSON null has already failed inside the loop with an unexpected-null
        // error.
        return StaticContentFormat.AttachmentsFormat(
            text = text,
            attachments = attachments ?: throw Util.missingProperty("attachments", "attachments", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AttachmentsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        // A null text is passed to the string adapter unchanged. Whether the key then appears in
        // the output depends on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("attachments")
        listOfFileAssetAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
