/*
 * Converts ChoiceListValueDependency to and from a JSON object with Moshi, reading both ids
 * through one shared String adapter. fromJson matches keys against the options table, skips
 * unknown keys and requires both ids. toJson writes the parent id and then the child id. Neither
 * field has a default, so no mask or reflective constructor is involved.
 */
package com.salesforce.android.smi.network.data.domain.dorveno.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChoiceListValueDependencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoiceListValueDependency>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parentChoiceListValueId",
      "childChoiceListValueId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "parentChoiceListValueId")

  override fun fromJson(reader: JsonReader): ChoiceListValueDependency {
    var parentChoiceListValueId: String? = null
    var childChoiceListValueId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for the parent key, 1 for the child key, or -1 for any other key. A
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> parentChoiceListValueId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("parentChoiceListValueId", "parentChoiceListValueId", reader)
        1 -> childChoiceListValueId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("childChoiceListValueId", "childChoiceListValueId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws missingProperty here. An
    // explicit JSON null has already thrown unexpectedNull during reading.
    return ChoiceListValueDependency(
        parentChoiceListValueId = parentChoiceListValueId ?:
            throw Util.missingProperty("parentChoiceListValueId", "parentChoiceListValueId", reader),
        childChoiceListValueId = childChoiceListValueId ?:
            throw Util.missingProperty("childChoiceListValueId", "childChoiceListValueId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChoiceListValueDependency?) {
    // Null input is rejected; callers that want JSON null written must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentChoiceListValueId")
    stringAdapter.toJson(writer, value.parentChoiceListValueId)
    writer.name("childChoiceListValueId")
    stringAdapter.toJson(writer, value.childChoiceListValueId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ChoiceListValueDependency").append(')') }
}
