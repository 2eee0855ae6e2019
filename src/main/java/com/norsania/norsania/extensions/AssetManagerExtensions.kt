/*
 * Reads an asset file fully into a string and returns an empty string whenever opening or reading
 * throws; use closes the reader.
 */
package com.norsania.norsania.extensions

import android.content.res.AssetManager

fun AssetManager.readFile(relativeAssetPath: String): String {
    return try {
        open(relativeAssetPath)
            ?.bufferedReader()
            ?.use { it.readText() }
            ?: ""
    } catch (exception: Exception) {
        ""
    }
}
