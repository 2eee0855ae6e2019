/*
 * Turns a JSON mosaic into a MosaicRemote made of an optional header and a list of sections, each
 * holding typed elements. deserialize passes the root object to header and sections. sections runs
 * each array entry through parseSection, which runs each element through parseElement and reads
 * titles with parseSectionTitle. The injected Gson fills the element models, and their title and
 * type are then set after parsing.
 */
package com.norsania.remote.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.norsania.remote.model.showcase.section.MosaicRemote
import com.norsania.remote.model.showcase.section.ShowcaseHeaderRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementTypeRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionRemote
import errors.UnknownMosaicException
import logging.Logger
import java.lang.reflect.Type

internal class MosaicRemoteDeserializer(private val gson: Gson) : JsonDeserializer<MosaicRemote> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MosaicRemote {
        // asJsonObject throws IllegalStateException if the root is not a JSON object.
        val mosaicElement = json.asJsonObject
        return MosaicRemote(
            header = header(mosaicElement),
            sections = sections(mosaicElement)
        )
    }

    private fun header(mosaicElement: JsonObject): ShowcaseHeaderRemote? {
        // A missing "mosaic_header" key makes get return null, so the header is null rather than
        // an error.
        return mosaicElement.get("mosaic_header")
            ?.let {
                gson.fromJson(it, ShowcaseHeaderRemote::class.java)
            }
    }

    private fun sections(mosaicElement: JsonObject): List<ShowcaseSectionRemote> {
        val sections = mutableListOf<ShowcaseSectionRemote>().also {
            val sections = mosaicElement.get("mosaic_sections").asJsonArray.iterator()
            while (sections.hasNext()) {
                // Sections keep their array order; a section whose parse throws JsonParseException
                // is logged and left out while the loop moves on to the next one.
                try {
                    it += parseSection(sections.next().asJsonObject)
                } catch (e: JsonParseException) {
                    Logger.e(e, "Couldn't deserialize a section")
                }
            }
        }.toList()
        return sections
    }

    private fun parseSection(element: JsonObject): ShowcaseSectionRemote {
        val elements = mutableListOf<ShowcaseSectionElementRemote>().also {
            val originalElements = element.get("section_elements").asJsonArray.iterator()
            while (originalElements.hasNext()) {
                try {
                    // The title comes from the section's header, not from the element, so every
                    // element in one section gets the same title.
                    val sectionTitle = parseSectionTitle(element)
                    val originalElement = originalElements.next().asJsonObject
                    // A null result, from an unrecognised or unhandled type, is skipped rather
                    // than added.
                    parseElement(sectionTitle, originalElement)?.let(it::add)
                } catch (e: JsonParseException) {
                    Logger.e(e, "Couldn't deserialize an element")
                }
            }
        }.toList()

        return ShowcaseSectionRemote(
            sectionTitle = parseSectionTitle(element),
            sectionElements = elements
        )
    }

    private fun parseElement(
        sectionTitle: String,
        element: JsonObject
    ): ShowcaseSectionElementRemote? {
        val type = element["type"].asString
        // A type string that fromValue does not recognise ends parsing of this element with null.
        val sectionElementType = ShowcaseSectionElementTypeRemote.fromValue(type) ?: return null
        try {
            return when (sectionElementType) {
                ShowcaseSectionElementTypeRemote.BANNER -> {
                    gson.fromJson(element, ShowcaseSectionElementBannerRemote::class.java)
                        .apply {
                            this.sectionTitle = sectionTitle
                            this.type = ShowcaseSectionElementTypeRemote.BANNER
                        }
                }

                ShowcaseSectionElementTypeRemote.SLIDER -> {
                    // A SLIDER element without a "slider" key is parsed and retyped as a BANNER
                    // that carries the section title. With the key, it becomes a slider whose
                    // title is fixed to "slider".
                    if (element.has("slider")) {
                        gson.fromJson(element, ShowcaseSectionElementSliderRemote::class.java)
                            .apply {
                                this.sectionTitle = "slider"
                                this.type = ShowcaseSectionElementTypeRemote.SLIDER
                            }
                    } else {
                        gson.fromJson(element, ShowcaseSectionElementBannerRemote::class.java)
                            .apply {
                                this.sectionTitle = sectionTitle
                                this.type = ShowcaseSectionElementTypeRemote.BANNER
                            }
                    }
                }

                ShowcaseSectionElementTypeRemote.CAMPAIGN -> {
                    gson.fromJson(element, ShowcaseSectionElementCampaignRemote::class.java)
                        .apply {
                            this.sectionTitle = sectionTitle
                            this.type = ShowcaseSectionElementTypeRemote.CAMPAIGN
                        }
                }

                else -> null
            }
        } catch (exception: IllegalArgumentException) {
            // Any IllegalArgumentException raised while building the element is logged with the
            // raw type string and rethrown as UnknownMosaicException.
            Logger.e(exception, "Unknown Mosaic type: $type")
            throw UnknownMosaicException("Unknown Mosaic ")
        }
    }

    /**
     * Expects section_header to be an object with a string section_title. It is read once per
     * element and once more when the section is built.
     */
    private fun parseSectionTitle(element: JsonObject): String = element["section_header"]
        .asJsonObject["section_title"]
        .asString

    companion object
}
