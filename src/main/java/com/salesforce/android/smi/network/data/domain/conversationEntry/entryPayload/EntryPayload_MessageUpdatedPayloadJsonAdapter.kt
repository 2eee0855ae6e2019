/*
 * Converts a message-updated entry payload between EntryPayload.MessageUpdatedPayload and a JSON
 * object with the keys id and updatedMessage. Writing emits both keys in that order through a
 * String adapter and a Message adapter, both obtained from the Moshi instance at construction.
 * Reading scans the keys in any order, keeps the last value seen for each and skips unknown keys.
 * It builds the payload only once both keys are present and non-null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_MessageUpdatedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.MessageUpdatedPayload>() {
    /**
     * Positions here match the when branches in fromJson: selectName returns 0 for id, 1 for
     * updatedMessage and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "updatedMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val messageAdapter: JsonAdapter<Message> =
            moshi.adapter(Message::class.java, emptySet(), "updatedMessage")

    override fun toJson(writer: JsonWriter, value_: EntryPayload.MessageUpdatedPayload?) {
        if (value_ == null) {
            // A null payload is rejected rather than written as JSON null, so callers that need
            // nulls wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("updatedMessage")
        messageAdapter.toJson(writer, value_.updatedMessage)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EntryPayload.MessageUpdatedPayload" + ')'
    }

    override fun fromJson(reader: JsonReader): EntryPayload.MessageUpdatedPayload {
        reader.beginObject()
        var id: String? = null

        var updatedMessage: Message? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                1 -> updatedMessage = messageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updatedMessage", "updatedMessage", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only here, after the whole object has been consumed; an
        // explicit JSON null was already rejected inside the loop.
        return EntryPayload.MessageUpdatedPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                updatedMessage = updatedMessage ?: throw Util.missingProperty("updatedMessage",
                        "updatedMessage", reader)
        )
    }
}
