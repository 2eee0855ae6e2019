/*
 * Maps a participant-changed entry payload to and from a JSON object holding a string id and an
 * entries array of ParticipantChangedEntry values. Both nested adapters come from the Moshi
 * instance passed to the constructor, so how each entry is encoded depends on the adapter that
 * instance resolves for ParticipantChangedEntry. toJson writes id and then entries. fromJson
 * accepts the keys in any order, ignores unrecognized ones and requires both keys to be present
 * and non-null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntryPayload_ParticipantChangedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "entries")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The adapter is requested for the parameterized type List<ParticipantChangedEntry>, so Moshi
     * returns a list adapter that hands each element to the entry adapter.
     */
    private val listOfParticipantChangedEntryAdapter:
            JsonAdapter<List<ParticipantChangedEntry>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ParticipantChangedEntry::class.java), emptySet(), "entries")

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("entries")
        listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EntryPayload.ParticipantChangedPayload" + ')'
    }

    override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
        reader.beginObject()
        var id: String? = null

        var entries: List<ParticipantChangedEntry>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                // An empty array yields an empty list and is accepted. Only a JSON null or a
                // missing key fails: the null case fails here, and the missing case fails when the
                // payload is built.
                1 -> entries = listOfParticipantChangedEntryAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("entries", "entries", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryPayload.ParticipantChangedPayload(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader)
        )
    }
}
