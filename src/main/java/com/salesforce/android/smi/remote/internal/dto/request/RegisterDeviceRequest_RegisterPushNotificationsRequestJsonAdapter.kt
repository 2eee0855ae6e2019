/*
 * Reads and writes RegisterPushNotificationsRequest as a JSON object with deviceToken and
 * pushServiceProvider. deviceToken is required in every case, while pushServiceProvider may be
 * absent. mask0 records whether the provider arrived and so chooses between the plain constructor
 * and a defaults constructor. That defaults constructor is found by reflection on first need and
 * cached in constructorRef. toJson writes both fields in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@kotlin.Suppress("DEPRECATION", "DEPRECATION_ERROR", "ReplaceJavaStaticMethodWithKotlinAnalog")
internal class
    RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
  // Index 0 is deviceToken and index 1 is pushServiceProvider, matching the when branches and the
  // mask bit cleared for the provider.
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken",
      "pushServiceProvider")

  // One String adapter serves both fields, since both are non-null strings.
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  @Volatile
  private var constructorRef: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? =
      null

  // The capacity of 76 is 21 for "GeneratedJsonAdapter(", 54 for the qualified class name and 1
  // for ")".
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest.RegisterPushNotificationsRequest").append(')') }

  public override fun fromJson(reader: JsonReader):
      RegisterDeviceRequest.RegisterPushNotificationsRequest {
    // Bit 1 tracks pushServiceProvider. deviceToken has no default, so its bit 0 is never cleared
    // and never matters.
    var mask0 = -1
    var deviceToken: String? = null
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
          // A JSON null token throws here, while a missing token throws after the loop on either
          // construction path.
          deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken",
              "deviceToken", reader)
        }
        1 -> {
          pushServiceProvider = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means only bit 1 was cleared, so the provider was read as a non-null string.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterDeviceRequest.RegisterPushNotificationsRequest(
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken",
            reader),
        pushServiceProvider = pushServiceProvider as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor the first time it's needed
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest> =
          this.constructorRef ?:
          RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Reached when pushServiceProvider was absent. With mask0 at -1, the defaults constructor
      // ignores the null provider and uses PUSH_SERVICE_PROVIDER.
      return localConstructor.newInstance(
        deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
        pushServiceProvider,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?): Unit {
    // A null request cannot be written directly, and callers must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
