/*
 * Escapes text so it can sit between double quotes on one line, and turns a nullable JSONArray
 * into a set of its strings.
 */
package com.microsoft.clarity.r

import org.json.JSONArray

object q_2 {
    @JvmStatic
    fun a(string: String) =
        string
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\r\n", " ")
            .replace("\n", " ")

    @JvmStatic
    fun JSONArray?.a(): Set<String> =
        this?.length()?.takeIf { it != 0 }
            ?.let { 0.until(it).mapTo(mutableSetOf()) { this!!.getString(it) } } ?: emptySet()
}
