package com.norsania.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.norsania.remote.model.catalog.FilterRemote
import java.lang.reflect.Type

/**
 * Reads a catalogue filter as the subtype its "type" names (FilterTypeRemote): TEXT, CHIPS (price
 * chips) or DYNAMIC. Any other type fails the parse.
 */
internal class FilterRemoteDeserializer : JsonDeserializer<FilterRemote> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FilterRemote {
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val subtype = when (type) {
            "TEXT" -> FilterRemote.TextFilterRemote::class.java
            "CHIPS" -> FilterRemote.PriceChipFilterRemote::class.java
            "DYNAMIC" -> FilterRemote.DynamicFilterRemote::class.java
            else -> throw JsonParseException("Unknown filter type: $type")
        }
        return context.deserialize(json, subtype)
    }
}
