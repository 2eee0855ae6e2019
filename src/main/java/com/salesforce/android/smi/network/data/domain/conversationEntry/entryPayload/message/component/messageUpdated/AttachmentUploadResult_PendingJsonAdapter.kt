/*
 * Converts AttachmentUploadResult.Pending to and from a JSON object that holds one referenceId,
 * with the UUID value handled by an adapter from the Moshi instance. A missing referenceId is left
 * to the constructor default, which is reached through a cached reflective constructor.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class AttachmentUploadResult_PendingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentUploadResult.Pending>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referenceId")

  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
      "referenceId")

  @Volatile
  private var constructorRef: Constructor<AttachmentUploadResult.Pending>? = null

  override fun toJson(writer: JsonWriter, value_: AttachmentUploadResult.Pending?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referenceId")
    uUIDAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AttachmentUploadResult.Pending {
    var referenceId: UUID? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here instead of falling back to a random id.
          referenceId = uUIDAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("referenceId", "referenceId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, an object with a referenceId key makes mask0 equal to -1 and 0xfffffffe, which
    // is 0xfffffffe, so the given id is used directly. An object without that key keeps -1 and
    // goes on to the code below.
    if (mask0 == 0xfffffffe.toInt()) {
      return AttachmentUploadResult.Pending(referenceId as UUID)
    }
    val localConstructor = constructorRef ?:
        AttachmentUploadResult.Pending::class.java.getDeclaredConstructor(UUID::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
        }
    // Bit 0 of mask0 tells the defaults constructor to ignore the null referenceId and create a
    // new random UUID, so every such parse yields a different id.
    return localConstructor.newInstance(
      referenceId,
      mask0,
      null
    )
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AttachmentUploadResult.Pending").append(')')
    }
}
