/*
 * Extensions that read one field of a JSON object and turn any exception into a logged default, so
 * one bad field never aborts a parse.
 */
package com.norsania.remote.deserializer

import com.google.gson.JsonElement

import logging.Logger

/**
 * [JsonElement] fields extensions to safely read fields
 */
internal fun JsonElement.readBoolean(field: String) = tryReadBoolean(field)

/**
 * Non-object input, a missing field or a non-boolean value all end up here and return false.
 */
private fun JsonElement.tryReadBoolean(field: String): Boolean {
    return try {
        asJsonObject.get(field).asBoolean
    } catch (e: Exception) {
        Logger.e(e, "Error parsing boolean field: $field")
        false
    }
}

/**
 * A missing field gives a null that fails the non-null assertion. That failure is caught and
 * becomes the empty fallback.
 */
internal fun JsonElement.readString(field: String): String {
    return try {
        asJsonObject.get(field).asString!!
    } catch (e: Exception) {
        Logger.e(e, "Error parsing string field: $field")
        ""
    }
}
