/*
 * Reads and writes CoreConfiguration as a JSON object with the keys Url, OrganizationId and
 * DeveloperName. URL values go through a URL adapter, and both string fields share one string
 * adapter, all taken from the given Moshi instance. fromJson collects each key in any order, skips
 * unknown keys, and fails on explicit nulls or missing keys. toJson always writes the three keys
 * in a fixed order.
 */
package com.salesforce.android.smi.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.net.URL

class CoreConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CoreConfiguration>() {
    /**
     * selectName returns the index of a matching name in this list, so the when branches 0, 1 and
     * 2 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Url",
        "OrganizationId", "DeveloperName")

    private val urlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(),
        "serviceAPI")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "organizationId")

    override fun fromJson(reader: JsonReader): CoreConfiguration {
        reader.beginObject()
        var serviceAPI: URL? = null
        var organizationId: String? = null
        var developerName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws here at once, while an absent key is only
                // caught after the loop.
                0 -> serviceAPI = urlAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("serviceAPI", "Url", reader)
                1 -> organizationId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("organizationId", "OrganizationId", reader)
                2 -> developerName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("developerName", "DeveloperName", reader)
                -1 -> {
                    // An unmatched name such as "Extra" gives -1 and is left unread, so both its
                    // name and its value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that appears twice keeps its last value, and any key never read throws a
        // missing-property error here.
        return CoreConfiguration(
                serviceAPI ?:  throw Util.missingProperty("serviceAPI", "Url", reader),
                organizationId ?:  throw Util.missingProperty("organizationId", "OrganizationId",
                    reader),
                developerName ?:  throw Util.missingProperty("developerName", "DeveloperName",
                    reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CoreConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("Url")
        urlAdapter.toJson(writer, value.serviceAPI)
        writer.name("OrganizationId")
        stringAdapter.toJson(writer, value.organizationId)
        writer.name("DeveloperName")
        stringAdapter.toJson(writer, value.developerName)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(")
                .append("CoreConfiguration").append(')').toString()
    }

}
