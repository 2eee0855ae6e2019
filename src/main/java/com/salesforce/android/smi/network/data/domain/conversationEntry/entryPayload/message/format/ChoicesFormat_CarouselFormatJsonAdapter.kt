/*
 * Reads and writes ChoicesFormat.CarouselFormat as a JSON object holding two lists, items and
 * images. Two list adapters, built once from the Moshi instance with parameterized List types,
 * handle the elements. fromJson walks the object's keys into nullable locals and constructs the
 * format only after both lists are present, while toJson writes items and then images. Both lists
 * are required, so a null or a missing value for either one aborts reading.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChoicesFormat_CarouselFormatJsonAdapter(
    moshi: Moshi,
) :
        JsonAdapter<ChoicesFormat.CarouselFormat>() {
            /**
             * Index 0 maps to items and index 1 maps to images in the selectName switch below.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("items", "images")
            /**
             * This adapter is built with a parameterized List type so that each element is decoded
             * as a TitleItemWithInteractions rather than as an untyped value.
             */
            private val listOfTitleItemWithInteractionsAdapter:
                    JsonAdapter<List<TitleItem.TitleItemWithInteractions>> = moshi
            .adapter(
                    Types.newParameterizedType(
                            List::class.java, TitleItem.TitleItemWithInteractions::class.java
                            ),
                    emptySet(), "items"
            )
    private val listOfCarouselImageAdapter:
            JsonAdapter<List<FileAsset.ImageAsset.CarouselImage>> = moshi
            .adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            FileAsset.ImageAsset.CarouselImage::class.java
                        ),
                        emptySet(), "images"
                )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChoicesFormat.CarouselFormat)"
    }

    override fun fromJson(reader: JsonReader): ChoicesFormat.CarouselFormat {
        reader.beginObject()
        var items: List<TitleItem.TitleItemWithInteractions>? = null
        var images: List<FileAsset.ImageAsset.CarouselImage>? = null
        while (reader.hasNext()) {
            // For example, {"images":[...],"items":[...],"extra":1} decodes fine: keys are matched
            // by index regardless of their order, and extra is skipped. A second items key
            // replaces the first.
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfTitleItemWithInteractionsAdapter
                                .fromJson(reader)
                                    ?: throw Util
                        .unexpectedNull(
                            "items", "items",
                            reader
                        )
                }
            1 -> {
                images = listOfCarouselImageAdapter
                .fromJson(reader)
                        ?: throw Util
                .unexpectedNull(
                "images", "images",
                 reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader is positioned after this object. After
        // that, any list still left null means its key never appeared.
        reader.endObject()
            return ChoicesFormat.CarouselFormat(
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                    images = images ?: throw Util.missingProperty("images",
                    "images", reader)
             )
    }

    override fun toJson(writer: JsonWriter, value: ChoicesFormat.CarouselFormat?) {
        // Writing a null format throws instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                                            " values.")
        }
         writer.beginObject()
         writer.name("items")
        listOfTitleItemWithInteractionsAdapter.toJson(writer, value.items)
           writer.name("images")
        listOfCarouselImageAdapter.toJson(writer, value.images)
            writer.endObject()
    }
}
