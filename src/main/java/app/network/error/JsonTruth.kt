/*
 * True only when the element is a non-null JSON object.
 */
package app.network.error

import com.google.gson.JsonElement

fun JsonElement?.isJsonTrue() : Boolean {
    return when {
        this?.isJsonObject == true -> true
        else -> false
    }
}
