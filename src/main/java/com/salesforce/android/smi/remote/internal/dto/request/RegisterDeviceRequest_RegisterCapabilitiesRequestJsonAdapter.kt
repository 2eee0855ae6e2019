/*
 * Reads and writes RegisterCapabilitiesRequest as a JSON object with the single field
 * pushServiceProvider. fromJson notes in mask0 whether that field arrived. If it did, the
 * constructor receives it directly. Otherwise a defaults constructor, found by reflection once and
 * cached, fills in the default. toJson always writes the field.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@kotlin.Suppress("DEPRECATION", "DEPRECATION_ERROR", "ReplaceJavaStaticMethodWithKotlinAnalog")
internal class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushServiceProvider")

  @Volatile
  private var constructorRef: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? =
      null

  /**
   * The capacity of 71 is 21 for "GeneratedJsonAdapter(", 49 for the qualified class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest.RegisterCapabilitiesRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
    // Bit 0 stands for pushServiceProvider. It is cleared only after a non-null value has been
    // read.
    var mask0 = -1
    var pushServiceProvider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected with an exception rather than falling back to the default
          // provider.
          pushServiceProvider = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so pushServiceProvider holds a non-null string and the
    // cast below cannot fail.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterDeviceRequest.RegisterCapabilitiesRequest(
        pushServiceProvider = pushServiceProvider as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor the first time it's needed
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest> =
          this.constructorRef ?:
          RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Here mask0 is still -1, so the null passed for pushServiceProvider is ignored and the
      // constructor uses PUSH_SERVICE_PROVIDER.
      return localConstructor.newInstance(
        pushServiceProvider,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
