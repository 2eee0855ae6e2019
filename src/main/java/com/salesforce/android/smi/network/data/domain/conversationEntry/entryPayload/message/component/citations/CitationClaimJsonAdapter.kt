/*
 * Converts CitationClaim to and from a JSON object with two integer fields. Reading walks every
 * name and fills local nullable slots. It builds the claim only after the object closes, so the
 * order of fields in the JSON does not matter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CitationClaimJsonAdapter(moshi: Moshi) : JsonAdapter<CitationClaim>() {
  /**
   * Index positions here drive the when branches in fromJson: 0 is the start offset and 1 is the
   * end offset.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("claimStartOffset", "claimEndOffset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "claimStartOffset")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CitationClaim").append(')') }

  override fun fromJson(reader: JsonReader): CitationClaim {
    var claimStartOffset: Int? = null
    var claimEndOffset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either offset throws at once rather than waiting for the
        // missing-property check.
        0 -> claimStartOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimStartOffset", "claimStartOffset", reader)
        1 -> claimEndOffset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimEndOffset", "claimEndOffset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate name keeps the last value read. An absent name throws here: for example,
    // {"claimStartOffset": 3} fails on claimEndOffset.
    return CitationClaim(
        claimStartOffset = claimStartOffset ?: throw Util.missingProperty("claimStartOffset",
            "claimStartOffset", reader),
        claimEndOffset = claimEndOffset ?: throw Util.missingProperty("claimEndOffset",
            "claimEndOffset", reader)
    )
  }

  /**
   * Always writes both fields in fixed start-then-end order.
   */
  override fun toJson(writer: JsonWriter, value: CitationClaim?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimStartOffset")
    intAdapter.toJson(writer, value.claimStartOffset)
    writer.name("claimEndOffset")
    intAdapter.toJson(writer, value.claimEndOffset)
    writer.endObject()
  }
}
