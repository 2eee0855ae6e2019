/*
 * Converts FormFormat.InputsFormat to and from JSON objects with the keys formTitle, message and
 * sections. fromJson collects each field through a child adapter from Moshi and skips unknown
 * keys. It builds the object only after the whole JSON object has been read, and all three fields
 * are required. formTitle and message share one DefaultTitleItem adapter, and toJson writes the
 * three keys back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FormFormat_InputsFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFormat.InputsFormat>() {
  /**
   * selectName returns index 0, 1 or 2, which fromJson maps to formTitle, message and sections.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "message", "sections")

  /**
   * This adapter is also used for message, which is decoded as the same DefaultTitleItem type as
   * formTitle.
   */
  private val defaultTitleItemAdapter: JsonAdapter<TitleItem.DefaultTitleItem> =
      moshi.adapter(TitleItem.DefaultTitleItem::class.java, emptySet(), "formTitle")

  private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InputSection::class.java),
      emptySet(), "sections")

  /**
   * Capacity 45 is 21 for the prefix, 23 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FormFormat.InputsFormat").append(')')
  }

  override fun fromJson(reader: JsonReader): FormFormat.InputsFormat {
    var formTitle: TitleItem.DefaultTitleItem? = null
    var message: TitleItem.DefaultTitleItem? = null
    var sections: List<InputSection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here at once with unexpectedNull, which
        // names the field.
        0 -> formTitle = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formTitle", "formTitle", reader)
        1 -> message = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> sections = listOfInputSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
      }
    }
    reader.endObject()
    // Absence is checked only now, so a missing key throws missingProperty after endObject. If
    // several keys are missing, formTitle is reported first.
    return FormFormat.InputsFormat(
      formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
      sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FormFormat.InputsFormat?) {
    // Null objects are rejected; wrap the adapter with nullSafe() to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formTitle")
    defaultTitleItemAdapter.toJson(writer, value.formTitle)
    writer.name("message")
    defaultTitleItemAdapter.toJson(writer, value.message)
    writer.name("sections")
    listOfInputSectionAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}
