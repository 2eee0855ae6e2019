/*
 * Reads serialized values from Intent extras and Bundles. The cast throws if the key holds no
 * List, and filterIsInstance silently drops elements that are not T.
 */
package com.norsania.norsania.extensions

import android.content.Intent
import android.os.Bundle

inline fun <reified T> Intent.getSerializableList(name: String): List<T> =
    (getSerializableExtra(name) as List<*>).filterIsInstance<T>()

inline fun <reified T> Bundle.getSerializableList(key: String): List<T> =
    (getSerializable(key) as List<*>).filterIsInstance<T>()

inline fun <reified T> Bundle.getSerializableData(key: String): T = getSerializable(key) as T
