/*
 * Converts CitedInlineMetadata to and from a JSON object with the keys "claim" and
 * "citedLocationOffset", using value adapters taken from the given Moshi instance when it is
 * constructed. Reading matches each key against the options table and keeps the values in local
 * variables. It skips unknown keys and builds the object only after the closing brace. Writing
 * emits both keys in a fixed order and passes claim to its adapter even when it is null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 *
 * JsonAdapter for [CitedInlineMetadata].
 */
class CitedInlineMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitedInlineMetadata>() {
    /**
     * The position of each name is the index that selectName returns: 0 is claim and 1 is
     * citedLocationOffset. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("claim",
            "citedLocationOffset")

    private val nullableCitationClaimAdapter: JsonAdapter<CitationClaim?> =
            moshi.adapter(CitationClaim::class.java, emptySet(), "claim")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "citedLocationOffset")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CitedInlineMetadata").append(')')
    }

    public override fun fromJson(reader: JsonReader): CitedInlineMetadata {
        var claim: CitationClaim? = null
        var citedLocationOffset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // claim
                    claim = nullableCitationClaimAdapter.fromJson(reader)
                }
                1 -> {
                    // citedLocationOffset
                    citedLocationOffset = intAdapter.fromJson(reader)
                    // citedLocationOffset is required. An explicit JSON null fails here, and an
                    // absent key fails when the object is built. claim may be missing or null.
                    if (citedLocationOffset == null) {
                        throw Util.unexpectedNull("citedLocationOffset", "citedLocationOffset", reader)
                    }
                }
                -1 -> {
                    // Consuming both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the value read last wins.
        return CitedInlineMetadata(
            claim = claim,
            citedLocationOffset = citedLocationOffset ?: throw Util.missingProperty("citedLocationOffset", "citedLocationOffset", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CitedInlineMetadata?) {
        // Nullable values have to be handled by a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("claim")
        this.nullableCitationClaimAdapter.toJson(writer, value_.claim)
        writer.name("citedLocationOffset")
        this.intAdapter.toJson(writer, value_.citedLocationOffset)
        writer.endObject()
    }
}
