package com.norsania.norsania.ws.retrofit.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.norsania.norsania.model.campaign.DribiaCustomDataDTO
import com.norsania.norsania.model.campaign.DribiaCustomDataDetailDTO
import com.norsania.norsania.model.campaign.Section
import com.norsania.norsania.model.campaign.SectionElement
import com.norsania.norsania.model.campaign.SectionElementBanner
import com.norsania.norsania.model.campaign.SectionElementCampaign
import com.norsania.norsania.model.campaign.SectionElementSlider
import com.norsania.norsania.model.campaign.SectionElementType
import com.norsania.norsania.model.campaign.SectionsList
import com.norsania.norsania.utils.L
import com.norsania.norsania.ws.retrofit.UnsupportedShowcaseItemException
import java.lang.reflect.Type

/**
 * Deserializes the json response from the sections list call to [SectionsList]
 * object.
 */

class SectionsListDeserializer : JsonDeserializer<SectionsList> {

    companion object {
        private const val CUSTOM_DATA_NODE = "custom_data"
        private const val CAMPAIGNS_NODE = "campaigns"


        /**
         * Root node of the api call
         */
        private const val MOSAIC_SECTIONS_NODE = "mosaic_sections"

        /**
         * Section header node
         */
        private const val SECTION_HEADER_NODE = "section_header"

        /**
         * Section elements node
         */
        private const val SECTION_ELEMENTS_NODE = "section_elements"

        /**
         * Section header title (label) node
         */
        private const val SECTION_HEADER_TITLE_NODE = "section_title"

        /**
         * Type of section element item type
         */
        private const val TYPE_NODE = "type"

        /**
         * Slider items node
         */
        private const val SLIDER_NODE = "slider"
    }

    val TAG = "SectionsListDeserializer"

    val gson = Gson()

    /**
     * Transforms the root of the json response into
     * [SectionsList] object.
     *
     * @param json The root of the json content that is received from the server.
     * @param typeOfT Not used by this implementation.
     * @param context used to enable the deserialization using normal deserialization.
     * @return The parsed [SectionsList] object.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SectionsList {

        val sectionsList = SectionsList()

        // A missing "custom_data" gives null and is skipped. A present but non-object value throws
        // instead.
        val customDataJson = json.asJsonObject.get(CUSTOM_DATA_NODE)?.asJsonObject

        // The custom data field may not exist
        if (customDataJson != null) {
            val campaignsArray = ArrayList<DribiaCustomDataDetailDTO>()
            // When custom data exists, "campaigns" must be an array, otherwise this throws and
            // fails the whole response.
            val campaignsJsonArray = customDataJson.get(CAMPAIGNS_NODE).asJsonArray
            for (c in campaignsJsonArray) {
                try {
                    // Uses the plain Gson instance, not the context, so custom adapters registered
                    // elsewhere do not apply to campaigns.
                    val element = gson.fromJson(c, DribiaCustomDataDetailDTO::class.java)
                    campaignsArray.add(element)
                } catch (e: JsonSyntaxException) {
                    L.LOGE(TAG, "Couldn't deserialize a campaign", e)
                    // Skip this campaign and continue with the following ones
                }
            }
            val customDataDTO = DribiaCustomDataDTO(campaignsArray)
            sectionsList.customData = customDataDTO
        }

        // "mosaic_sections" is required. If it is missing or not an array, the whole response
        // fails, unlike the optional custom data.
        val sectionsJsonArray = json.asJsonObject.get(MOSAIC_SECTIONS_NODE).asJsonArray
        for (s in sectionsJsonArray) {
            try {
                val e = s.asJsonObject
                sectionsList.add(this.deserializeSection(e))
            } catch (ex: JsonParseException) {
                L.LOGE(TAG, "Couldn't deserialize a section", ex)
                // Continue deserializing the following sections
            }
        }
        return sectionsList
    }

    /**
     * Transform a json node into a [Section] object
     *
     * @param sectionJson the json node containing a full section
     * @return the transformed section
     */
    private fun deserializeSection(sectionJson: JsonObject): Section {

        val section = Section()

        /**
         * Get the section title
         */
        section.sectionTitle = sectionJson.get(SECTION_HEADER_NODE).asJsonObject.get(SECTION_HEADER_TITLE_NODE).asString

        /**
         * Get the section content
         */
        val sectionElementsJsonArray = sectionJson.get(SECTION_ELEMENTS_NODE).asJsonArray
        for (e in sectionElementsJsonArray) {
            try {
                val sectionElementJson = e.asJsonObject

                val sectionElement = deserializeSectionElement(sectionElementJson)

                // Unknown element types come back as null and are left out silently.
                if (sectionElement != null) {
                    section.add(sectionElement)
                }
            } catch (ex: JsonParseException) {
                L.LOGE(TAG, "Couldn't deserialize an element")

                // Continue deserializing the following elements of the section
            }
        }

        return section
    }

    /**
     * Transform a json node into a [SectionElement] object
     *
     * @param elementJson the json node containing a full section element
     * @return the transformed section element
     * @throws UnsupportedShowcaseItemException if the type attribute does not contain a type supported by the application
     */
    private fun deserializeSectionElement(elementJson: JsonObject): SectionElement? {

        // A missing "type" node throws a NullPointerException here, outside the try below.
        val sItemType = elementJson.get(TYPE_NODE).asString
        val elementType = SectionElementType.get(sItemType)
        try {
            return when (elementType) {
                // An element typed as a slider but without a "slider" node is treated as a banner.
                SectionElementType.SLIDER -> if (elementJson.has(SLIDER_NODE)) {
                    val result = gson.fromJson(elementJson, SectionElementSlider::class.java)
                    // The type is set after parsing so the stored value matches the branch taken,
                    // not the raw JSON value.
                    result.type = SectionElementType.SLIDER
                    result
                } else {
                    val result = gson.fromJson(elementJson, SectionElementBanner::class.java)
                    result.type = SectionElementType.BANNER
                    result
                }
                SectionElementType.BANNER -> {
                    val result = gson.fromJson(elementJson, SectionElementBanner::class.java)
                    result.type = SectionElementType.BANNER
                    result
                }
                SectionElementType.CAMPAIGN -> {
                    val result = gson.fromJson(elementJson, SectionElementCampaign::class.java)
                    result.type = SectionElementType.CAMPAIGN
                    result
                }
                else -> null
            }
        } catch (exception: IllegalArgumentException) {
            throw UnsupportedShowcaseItemException("Unknown Item")
        }

    }

}
