/*
 * Reads and writes EntryPayload.QueuePositionPayload as a JSON object with three strings (id,
 * pendingServiceRoutingId and workItemId) and an integer position. One String adapter serves all
 * three string fields and an Int adapter serves position, and both are resolved from Moshi at
 * construction. Output always has the four keys in that fixed order. Input may list them in any
 * order and extra keys are skipped, but each of the four must appear with a non-null value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_QueuePositionPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.QueuePositionPayload>() {
    /**
     * Index order matters: 0 is id, 1 is pendingServiceRoutingId, 2 is workItemId and 3 is
     * position, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "pendingServiceRoutingId", "workItemId", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "position")

    override fun toJson(writer: JsonWriter, value_: EntryPayload.QueuePositionPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("pendingServiceRoutingId")
        stringAdapter.toJson(writer, value_.pendingServiceRoutingId)

        writer.name("workItemId")
        stringAdapter.toJson(writer, value_.workItemId)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EntryPayload.QueuePositionPayload" + ')'
    }

    override fun fromJson(reader: JsonReader): EntryPayload.QueuePositionPayload {
        reader.beginObject()
        var id: String? = null

        var pendingServiceRoutingId: String? = null

        var workItemId: String? = null

        var position: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                1 -> pendingServiceRoutingId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pendingServiceRoutingId", "pendingServiceRoutingId",
                        reader)

                2 -> workItemId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("workItemId", "workItemId", reader)

                // position is taken as whatever the Int adapter produces, with no range check, so
                // 0 or a negative value is accepted as is.
                3 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order. For input {"id":"a","position":2} the error
        // names pendingServiceRoutingId, the first absent field after id, even though workItemId
        // is missing too.
        return EntryPayload.QueuePositionPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                pendingServiceRoutingId = pendingServiceRoutingId ?: throw
                        Util.missingProperty("pendingServiceRoutingId", "pendingServiceRoutingId",
                        reader),
                workItemId = workItemId ?: throw Util.missingProperty("workItemId", "workItemId",
                        reader),
                position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }
}
