/*
 * Converts FormFormat.ExperienceTypeFormat to and from JSON objects with the keys message, inputs,
 * confirm and value, using a child adapter from Moshi for each value. fromJson accepts keys in any
 * order and skips unknown ones. It records in a bit mask which defaulted constructor parameters it
 * saw, then builds the object through either the primary constructor or Kotlin's synthetic
 * defaults constructor. value is not a constructor argument, so it is assigned after construction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FormFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFormat.ExperienceTypeFormat>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson: 0 message, 1 inputs,
   * 2 confirm, 3 value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "inputs", "confirm",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * This is a non-null list adapter, because inputs must be present and not null; value uses the
   * nullable twin below.
   */
  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java)), emptySet(), "inputs")

  private val nullableConfirmSectionAdapter: JsonAdapter<ConfirmSection?> =
      moshi.adapter(ConfirmSection::class.java, emptySet(), "confirm")

  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java)), emptySet(), "value")

  /**
   * Holds the synthetic defaults constructor. It is resolved by reflection the first time a
   * defaulted field is missing and is reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<FormFormat.ExperienceTypeFormat>? = null

  /**
   * Capacity 53 is the exact length: 21 for the prefix, 31 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("FormFormat.ExperienceTypeFormat").append(')')
  }

  override fun fromJson(reader: JsonReader): FormFormat.ExperienceTypeFormat {
    var message: String? = null
    var inputs: List<Map<String, Any>>? = null
    var confirm: ConfirmSection? = null
    // value_Set records whether the key appeared, because a JSON null and an absent key both leave
    // value_ null.
    var value_: List<Map<String, Any>>? = null
    var value_Set = false
    // Each set bit marks a constructor parameter that still needs its default. All bits start set,
    // and bits 0 (message) and 2 (confirm) are cleared as those keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null fails here at once; a missing key is detected only after the whole
          // object is read.
          inputs = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputs",
              "inputs", reader)
        }
        2 -> {
          confirm = nullableConfirmSectionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          value_ = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          value_Set = true
        }
      }
    }
    reader.endObject()
    // All defaulted properties present: call the primary constructor directly
    val result = if (mask0 == 0xfffffffa.toInt()) {
      FormFormat.ExperienceTypeFormat(
        message = message,
        inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
        confirm = confirm
      )
    } else {
      // Example: JSON with inputs and confirm but no message leaves mask0 at 0xfffffffb, not
      // 0xfffffffa. This branch runs, and the set bit 0 makes the constructor use message's
      // default.
      val localConstructor = constructorRef
          ?: FormFormat.ExperienceTypeFormat::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, ConfirmSection::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and mask0 is the int bit mask
      // that the synthetic constructor reads.
      localConstructor.newInstance(
        message,
        inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
        confirm,
        mask0,
        null
      )
    }.apply {
      // An absent key keeps whatever the constructor set, while an explicit JSON null overwrites
      // it with null.
      if (value_Set) {
        this.value = value_
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: FormFormat.ExperienceTypeFormat?) {
    // Null objects are rejected; callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written every time in this order, and the nullable fields go through their
    // nullable adapters.
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("inputs")
    listOfMapOfStringAnyAdapter.toJson(writer, value.inputs)
    writer.name("confirm")
    nullableConfirmSectionAdapter.toJson(writer, value.confirm)
    writer.name("value")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
