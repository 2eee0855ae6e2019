/*
 * Reads and writes single values in the injected SharedPreferences.
 */
package com.norsania.data.providers

import android.content.SharedPreferences
import javax.inject.Inject

open class PreferenceProvider @Inject constructor(private val preferencesManager: SharedPreferences) {

    /**
     * A missing key reads as true.
     */
    open fun getBoolean(key: String) = preferencesManager.getBoolean(key, true)

    /**
     * Can return null, since the platform getString is nullable.
     */
    open fun getString(key: String, default: String) = preferencesManager.getString(key, default)

    open fun isCreated(key: String) = preferencesManager.contains(key)

    open fun putBoolean(key: String, value: Boolean) {
        // commit writes synchronously and its result is ignored, so a failed write is not
        // reported.
        preferencesManager.edit().putBoolean(key, value).commit()
    }

    open fun putString(key: String, value: String) {
        preferencesManager.edit().putString(key, value).commit()
    }

    open fun remove(key: String) {
        preferencesManager.edit().remove(key).commit()
    }

}
