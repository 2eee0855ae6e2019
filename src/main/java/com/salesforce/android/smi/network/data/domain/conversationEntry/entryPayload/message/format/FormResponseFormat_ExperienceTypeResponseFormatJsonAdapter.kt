/*
 * Converts FormResponseFormat.ExperienceTypeResponseFormat to and from a JSON object with a single
 * key, experienceTypeResponse. That key holds an ExperienceTypeFormResponse, which a child adapter
 * from Moshi handles. fromJson skips unknown keys and requires the key to be present and non-null.
 * toJson writes it back as the only key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormResponseFormat_ExperienceTypeResponseFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormResponseFormat.ExperienceTypeResponseFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("experienceTypeResponse")

  private val experienceTypeFormResponseAdapter: JsonAdapter<ExperienceTypeFormResponse> =
      moshi.adapter(ExperienceTypeFormResponse::class.java, emptySet(), "experienceTypeResponse")

  /**
   * Capacity 69 is 21 for the prefix, 47 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.ExperienceTypeResponseFormat").
      append(')')
  }

  override fun fromJson(reader: JsonReader): FormResponseFormat.ExperienceTypeResponseFormat {
    var experienceTypeResponse: ExperienceTypeFormResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for experienceTypeResponse and -1 for any other key. The name and
      // value of any other key are skipped, so extra keys cause no error.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> experienceTypeResponse = experienceTypeFormResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse", reader)
      }
    }
    reader.endObject()
    // Absence can be detected only after the object closes. A missing key throws missingProperty
    // here, whereas an explicit null has already thrown unexpectedNull above.
    return FormResponseFormat.ExperienceTypeResponseFormat(
      experienceTypeResponse = experienceTypeResponse ?: throw Util.missingProperty("experienceTypeResponse", "experienceTypeResponse", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FormResponseFormat.ExperienceTypeResponseFormat?) {
    // Null objects are rejected; wrap the adapter with nullSafe() to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experienceTypeResponse")
    experienceTypeFormResponseAdapter.toJson(writer, value.experienceTypeResponse)
    writer.endObject()
  }
}
