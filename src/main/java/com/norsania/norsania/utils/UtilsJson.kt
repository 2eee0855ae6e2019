/*
 * True only when the element is non-null and a JSON object.
 */
package com.norsania.norsania.utils

import com.google.gson.JsonElement

fun isValidJsonObject(jsonElement: JsonElement?) = jsonElement?.isJsonObject ?: false
