/*
 * Base for data sources that store typed values in the default shared preferences of the given
 * context. Subclasses call the protected put and get overloads, and Kotlin picks one by the type
 * of the value or default.
 */
package com.norsania.data.datasources.memory.base

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.norsania.data.extensions.clearAll
import com.norsania.data.extensions.put

abstract class SharedPreferencesDataSource(context: Context) {

    /**
     * Lazy, so the preferences are looked up only on first use.
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    protected fun clearAll() = preferences.clearAll()
    protected fun put(key: String, value: Boolean) = preferences.put(key, value)
    protected fun put(key: String, value: String) = preferences.put(key, value)
    protected fun put(key: String, value: Int) = preferences.put(key, value)
    protected fun put(key: String, value: Long) = preferences.put(key, value)
    protected fun put(key: String, value: Float) = preferences.put(key, value)

    /**
     * Each getter returns the default when the key is missing, and reading a key stored as another
     * type throws ClassCastException.
     */
    protected fun get(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)
    /**
     * getString can return null, so the elvis keeps the result non-null.
     */
    protected fun get(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue
    protected fun get(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)
    protected fun get(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)
    protected fun get(key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

}
