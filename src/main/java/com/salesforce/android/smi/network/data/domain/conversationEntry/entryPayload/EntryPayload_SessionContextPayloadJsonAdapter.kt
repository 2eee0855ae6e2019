/*
 * Converts EntryPayload.SessionContextPayload to and from a JSON object with the keys id and
 * sessionContext. Each value is delegated to an adapter obtained from the Moshi instance when this
 * adapter is created. Both properties are required, so fromJson rejects a null or missing value
 * and calls the constructor directly, with no defaults mask.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_SessionContextPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.SessionContextPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionContext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val sessionContextAdapter: JsonAdapter<SessionContext> =
      moshi.adapter(SessionContext::class.java, emptySet(), "sessionContext")

  /**
   * 56 is the exact length: 21 characters of prefix, 34 of the type name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("EntryPayload.SessionContextPayload").append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.SessionContextPayload {
    var id: String? = null
    var sessionContext: SessionContext? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, name and value, so extra fields do not fail parsing; a repeated
      // key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The nested object's parsing is left entirely to the SessionContext adapter; only a null
        // result is rejected here.
        1 -> sessionContext = sessionContextAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionContext", "sessionContext", reader)
      }
    }
    reader.endObject()
    // Required-field checks happen only after endObject, so any key order in the input is
    // accepted.
    return EntryPayload.SessionContextPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        sessionContext = sessionContext ?: throw Util.missingProperty("sessionContext",
            "sessionContext", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EntryPayload.SessionContextPayload?):
      Unit {
    // A null payload cannot be written directly; callers must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sessionContext")
    sessionContextAdapter.toJson(writer, value_.sessionContext)
    writer.endObject()
  }
}
