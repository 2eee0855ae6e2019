/*
 * Reads and writes ChoiceList as a JSON object with Moshi, passing the id to a String adapter and
 * the values to a List<ChoiceListValue> adapter. fromJson matches keys against the options table
 * and records in a bit mask whether choiceListValues appeared. If it appeared, the plain
 * constructor is used. If not, a cached reflective constructor lets ChoiceList apply its
 * empty-list default. toJson writes both fields.
 */
package com.salesforce.android.smi.network.data.domain.dorveno.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ChoiceListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoiceList>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "choiceListId", "choiceListValues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "choiceListId")

  private val listOfChoiceListValueAdapter: JsonAdapter<List<ChoiceListValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceListValue::class.java),
      emptySet(), "choiceListValues")

  @Volatile
  private var constructorRef: Constructor<ChoiceList>? = null

  override fun fromJson(reader: JsonReader): ChoiceList {
    var choiceListId: String? = null
    var choiceListValues: List<ChoiceListValue>? = null
    // A set bit tells the mask-taking constructor to use that parameter's default. Bit 1 covers
    // choiceListValues and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> choiceListId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceListId",
            "choiceListId", reader)
        1 -> {
          choiceListValues = listOfChoiceListValueAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("choiceListValues", "choiceListValues", reader)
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
    // The mask equals 0xfffffffd only when choiceListValues was read, so the plain constructor
    // gets a non-null list. For example, {"choiceListId":"a"} keeps the mask at -1 and takes the
    // else branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return ChoiceList(
          choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId",
              reader),
          choiceListValues = choiceListValues!!
      )
    } else {
      // Finds the constructor taking both fields plus an Int mask and a marker, and caches it in
      // the volatile field. Concurrent first calls may each do the lookup.
      val localConstructor: Constructor<ChoiceList> = this.constructorRef ?:
          ChoiceList::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // choiceListValues may still be null here, since bit 1 of the mask asks ChoiceList to use
      // emptyList() instead.
      return localConstructor.newInstance(
          choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
          choiceListValues,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChoiceList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("choiceListId")
    stringAdapter.toJson(writer, value.choiceListId)
    writer.name("choiceListValues")
    listOfChoiceListValueAdapter.toJson(writer, value.choiceListValues)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChoiceList").append(')') }
}
