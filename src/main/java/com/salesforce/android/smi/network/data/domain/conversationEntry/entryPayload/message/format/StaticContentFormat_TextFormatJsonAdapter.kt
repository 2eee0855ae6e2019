/*
 * Converts StaticContentFormat.TextFormat to and from a JSON object with the keys "text" and
 * "citationContent" using Moshi. fromJson collects the keys into locals and records in mask0
 * whether citationContent appeared. It then calls the plain constructor, or a cached reflective
 * constructor that fills in defaults. For a non-null value, toJson writes both keys, even when
 * citationContent is null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `JsonAdapter for com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat$TextFormat`
 * Generated JSON adapter for [StaticContentFormat.TextFormat]
 */
class StaticContentFormat_TextFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticContentFormat.TextFormat>() {

  /**
   * The order here sets the indexes that selectName returns: 0 for "text" and 1 for
   * "citationContent", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "citationContent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val nullableCitationContentAdapter: JsonAdapter<CitationContent?> =
      moshi.adapter<CitationContent?>(CitationContent::class.java, emptySet(), "citationContent")

  @Volatile
  private var constructorRef: Constructor<StaticContentFormat.TextFormat>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(")
      append("StaticContentFormat.TextFormat")
      append(')')
  }

  override fun fromJson(reader: JsonReader): StaticContentFormat.TextFormat {
    var text: String? = null
    var citationContent: CitationContent? = null
    // Bit 1 is cleared once citationContent was read, so its default is not applied
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for text throws here instead of being stored, because text is required and
        // non-null.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> {
          citationContent = nullableCitationContentAdapter.fromJson(reader)
          // Clearing bit 1 marks the second constructor parameter as supplied; an explicit JSON
          // null still counts as supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when citationContent was present, for example -1 and 0xfffffffd gives 0xfffffffd;
    // every parameter is then known, so no defaults are needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return StaticContentFormat.TextFormat(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          citationContent = citationContent
      )
    } else {
      // Defaults constructor fills in the parameters that were absent from the JSON
      val localConstructor: Constructor<StaticContentFormat.TextFormat> =
          this.constructorRef ?: StaticContentFormat.TextFormat::class.java.getDeclaredConstructor(
              String::class.java, CitationContent::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here mask0 is still -1, so the set bit tells the constructor to use the default for
      // citationContent; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          citationContent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StaticContentFormat.TextFormat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("citationContent")
    nullableCitationContentAdapter.toJson(writer, value.citationContent)
    writer.endObject()
  }
}
