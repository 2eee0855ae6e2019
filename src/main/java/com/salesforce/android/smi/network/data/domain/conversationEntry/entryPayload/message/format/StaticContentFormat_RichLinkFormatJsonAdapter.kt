/*
 * Converts the rich-link format to and from a JSON object with "image", "linkItem" and "text".
 * Only "image" is tracked in a bit mask. When it was read, the primary constructor is called. When
 * it was absent, the Kotlin default-arguments constructor is found by reflection, cached in a
 * volatile field, and invoked with the mask so the class supplies the image default. "linkItem" is
 * required and non-null, "image" and "text" accept JSON null, and writing emits all three keys in
 * a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset.ImageAsset.RichLinkImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.RichLinkFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StaticContentFormat_RichLinkFormatJsonAdapter(moshi: Moshi) : JsonAdapter<RichLinkFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "linkItem", "text")

        private val nullableRichLinkImageAdapter: JsonAdapter<RichLinkImage?> =
        moshi.adapter<RichLinkImage?>(RichLinkImage::class.java, emptySet<Annotation>(), "image")

    /**
     * Filled on the first read that lacks an "image" key and reused afterwards. It is volatile so
     * the stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RichLinkFormat>? = null

        private val linkItemAdapter: JsonAdapter<LinkItem> =
        moshi.adapter<LinkItem>(LinkItem::class.java, emptySet<Annotation>(), "linkItem")

        private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "text")

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("StaticContentFormat.RichLinkFormat").append(')') }

    public override fun fromJson(reader: JsonReader): RichLinkFormat {
        var image: RichLinkImage? = null
        var linkItem: LinkItem? = null
        var text: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present: the bit is cleared and null
                    // is passed instead of the default.
                    image = nullableRichLinkImageAdapter.fromJson(reader)
                    // -1 and -2 gives -2, which is -1 with bit 0 cleared, marking image as
                    // supplied.
                    mask0 = mask0 and -2
                }
                1 -> linkItem = linkItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkItem", "linkItem", reader)
                // text has no mask bit, so when it is absent it is passed as null.
                2 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means image was read. Any other value here is -1, so the else branch passes the mask
        // with bit 0 set and the constructor substitutes image's declared default for the null
        // local.
        if (mask0 == -2) {
            return RichLinkFormat(
                image = image,
                linkItem = linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
                text = text
            )
        } else {
            // "image" was absent: use the synthetic constructor that applies its default by mask
            val localConstructor: Constructor<RichLinkFormat> = this.constructorRef ?:
                RichLinkFormat::class.java.getDeclaredConstructor(RichLinkImage::class.java,
                    LinkItem::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                image,
                linkItem ?: throw Util.missingProperty("linkItem", "linkItem", reader),
                text,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RichLinkFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableRichLinkImageAdapter.toJson(writer, value_.image)
        writer.name("linkItem")
        linkItemAdapter.toJson(writer, value_.linkItem)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
