/*
 * Reads and writes EntryPayload.RoutingResultPayload as a JSON object through Moshi. Each key is
 * matched by its position in options, and its value goes to an adapter fetched once from the Moshi
 * instance. fromJson gathers values into local nullables and records in mask0 which optional
 * constructor arguments were present. It then calls either the plain constructor or the reflective
 * defaults constructor, and copies isEwtAvailable onto the result afterwards. toJson writes all
 * seven keys in the same order as options.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class EntryPayload_RoutingResultPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.RoutingResultPayload>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match branches
   * 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType",
      "routingType", "failureReason", "estimatedWaitTime", "isEwtAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A single nullable adapter serves both recordId and failureReason.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordId")

  private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
      moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

  private val routingTypeAdapter: JsonAdapter<RoutingType> = moshi.adapter(RoutingType::class.java,
      emptySet(), "routingType")

  private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
      moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEwtAvailable")

  /**
   * Holds the defaults constructor once the first parse with a missing optional field has looked
   * it up; being volatile, the stored reference is visible to later calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null

  /**
   * Capacity 55 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 33 of the
   * type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload").append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
    var id: String? = null
    var recordId: String? = null
    var failureType: RoutingFailureType? = null
    var routingType: RoutingType? = null
    var failureReason: String? = null
    var estimatedWaitTime: EstimatedWaitTime? = null
    var isEwtAvailable: Boolean? = null
    // A set bit i means constructor parameter i was not seen and should take its default; only
    // bits 1, 4 and 5 (recordId, failureReason, estimatedWaitTime) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a non-null field fails here, while a missing key fails later
        // with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          recordId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null replaces the
          // default while an absent key keeps it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> failureType = routingFailureTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("failureType", "failureType", reader)
        3 -> routingType = routingTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("routingType", "routingType", reader)
        4 -> {
          failureReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // isEwtAvailable is not a constructor argument, so it has no mask bit and is applied after
        // construction.
        6 -> isEwtAvailable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)
      }
    }
    reader.endObject()
    // 0xffffffcd is -1 with bits 1, 4 and 5 cleared (~0x32), meaning all three defaultable
    // arguments were present in the JSON.
    if (mask0 == 0xffffffcd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntryPayload.RoutingResultPayload(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          recordId = recordId,
          failureType = failureType ?: throw Util.missingProperty("failureType", "failureType",
              reader),
          routingType = routingType ?: throw Util.missingProperty("routingType", "routingType",
              reader),
          failureReason = failureReason,
          estimatedWaitTime = estimatedWaitTime
      ).apply {
        // If the key was absent, the object keeps the value it was built with.
        this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default masks)
      val constructorRef = this.constructorRef ?:
          EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, RoutingFailureType::class.java, RoutingType::class.java,
          String::class.java, EstimatedWaitTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments mirror the declared parameter list: the six values, then the mask, then null
      // for the DEFAULT_CONSTRUCTOR_MARKER slot.
      return constructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          recordId,
          failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
          routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
          failureReason,
          estimatedWaitTime,
          mask0,
          null
      ).apply {
        this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?):
      Unit {
    // This adapter never writes JSON null itself; nullable values need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are still passed to their adapters, so they are written as null values
    // rather than skipped here.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("recordId")
    nullableStringAdapter.toJson(writer, value_.recordId)
    writer.name("failureType")
    routingFailureTypeAdapter.toJson(writer, value_.failureType)
    writer.name("routingType")
    routingTypeAdapter.toJson(writer, value_.routingType)
    writer.name("failureReason")
    nullableStringAdapter.toJson(writer, value_.failureReason)
    writer.name("estimatedWaitTime")
    nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)
    writer.name("isEwtAvailable")
    booleanAdapter.toJson(writer, value_.isEwtAvailable)
    writer.endObject()
  }
}
