/*
 * Converts CitationContent to and from a JSON object holding one citations array. Reading records
 * in a bit mask whether the array appeared. If it did, the primary constructor is called directly;
 * otherwise a reflective defaults constructor fills in the empty list.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CitationContentJsonAdapter(moshi: Moshi) : JsonAdapter<CitationContent>() {
  /**
   * Caches the reflective defaults constructor. Volatile makes a lookup done on one thread visible
   * to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CitationContent>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("citations")

  private val listOfCitationAdapter: JsonAdapter<List<Citation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Citation::class.java), emptySet(),
      "citations")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CitationContent").append(')') }

  override fun fromJson(reader: JsonReader): CitationContent {
    var citations: List<Citation>? = null
    // All bits set means every defaulted parameter is still missing. Bit 0 stands for citations,
    // so reading that field leaves -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          citations = listOfCitationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citations", "citations", reader)
          // Clear the bit of the defaulted parameter that was read.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When citations was read, the cast cannot fail, because a null would already have thrown.
    if (mask0 == -2) {
      return CitationContent(
          citations = citations as List<Citation>
      )
    }
    // Missing parameters: the synthetic defaults constructor applies their default values.
    val localConstructor: Constructor<CitationContent> = this.constructorRef
        ?: CitationContent::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing mask -1 with null citations lets the defaults constructor substitute listOf() for
    // the missing field.
    return localConstructor.newInstance(citations, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CitationContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("citations")
    listOfCitationAdapter.toJson(writer, value.citations)
    writer.endObject()
  }
}
