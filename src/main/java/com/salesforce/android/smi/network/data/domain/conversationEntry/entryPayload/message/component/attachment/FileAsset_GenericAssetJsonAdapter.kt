/*
 * Reads and writes FileAsset.GenericAsset as a JSON object with the keys id, url, name, mimeType
 * and attachmentUploadResult, using Moshi adapters for the string and upload-result values.
 * fromJson records which keys it saw in a bit mask. When all five are present it calls the
 * constructor directly; otherwise it builds the object through a default-argument constructor that
 * it finds by reflection and caches after first use. toJson writes the same five keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.GenericAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.lang.reflect.Constructor

class FileAsset_GenericAssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileAsset.GenericAsset>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so it must match
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "name", "mimeType",
            "attachmentUploadResult")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "url")

    private val nullableAttachmentUploadResultAdapter:
            JsonAdapter<AttachmentUploadResult?> = moshi.adapter<AttachmentUploadResult?>(AttachmentUploadResult::class.java,
            emptySet(), "attachmentUploadResult")

    /**
     * Cached so the reflective lookup runs once per adapter; if two threads race, both only repeat
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GenericAsset>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FileAsset.GenericAsset").append(')')
    }

    override fun fromJson(reader: JsonReader): FileAsset.GenericAsset {
        var localId: String? = null
        var url: String? = null
        var name: String? = null
        var mimeType: String? = null
        var attachmentUploadResult: AttachmentUploadResult? = null

        // Starts with every bit set, and reading a key clears its bit. A bit still set tells the
        // default-argument constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id, name or mimeType throws, while url and
                    // attachmentUploadResult accept null. A repeated key keeps its last value.
                    localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and (1u.inv().toInt())
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4u.inv().toInt())
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                    mask0 = mask0 and (8u.inv().toInt())
                }
                3 -> {
                    mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
                            "mimeType", reader)
                    mask0 = mask0 and (32u.inv().toInt())
                }
                4 -> {
                    attachmentUploadResult = nullableAttachmentUploadResultAdapter.fromJson(reader)
                    mask0 = mask0 and (64u.inv().toInt())
                }
            }
        }
        reader.endObject()
        // -110 is -1 with the bits 1, 4, 8, 32 and 64 cleared, meaning all five keys were read.
        // Bits 2 and 16 are never cleared, so those two constructor parameters always take their
        // defaults.
        return if (mask0 == -110) {
            GenericAsset(
                    id = localId!!,
                    url = url ,
                    name = name!!,
                    mimeType = mimeType!!,
                    attachmentUploadResult = attachmentUploadResult
            )
        } else {
            // The parameter types are the seven constructor parameters followed by the int mask
            // and marker that Kotlin's default-argument constructor adds.
            val localConstructor: Constructor<GenericAsset> = this.constructorRef ?:
            GenericAsset::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, File::class.java,
                    String::class.java, AttachmentUploadResult::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Nulls fill the two parameters that are not read from JSON. For example, JSON with
            // only id, name and mimeType gives a mask of -42, so url and attachmentUploadResult
            // fall back to their defaults.
            localConstructor.newInstance(
                    localId,
                    null,
                    url,
                    name,
                    null,
                    mimeType,
                    attachmentUploadResult,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FileAsset.GenericAsset?) {
        // Null values must be handled by a nullSafe wrapper, because this method rejects them
        // outright.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        // url and attachmentUploadResult are written even when null. The two constructor
        // parameters that fromJson fills with null have no key here.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("mimeType")
        stringAdapter.toJson(writer, value.mimeType)

        writer.name("attachmentUploadResult")
        nullableAttachmentUploadResultAdapter.toJson(writer, value.attachmentUploadResult)
        writer.endObject()
    }
}
