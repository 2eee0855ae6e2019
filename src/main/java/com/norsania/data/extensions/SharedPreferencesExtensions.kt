/*
 * Single-line SharedPreferences writers: clearAll removes every key, and each put overload stores
 * one value under its key by type.
 */
package com.norsania.data.extensions

import android.content.SharedPreferences

/**
 * One-call writes to SharedPreferences (SharedPreferencesDataSource): each opens an editor,
 * writes and applies it.
 */
fun SharedPreferences.clearAll() = edit().clear().apply()

/**
 * apply updates the in-memory values at once and saves to disk in the background, reporting no
 * failure.
 */
fun SharedPreferences.put(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.put(key: String, value: String) = edit().putString(key, value).apply()

fun SharedPreferences.put(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.put(key: String, value: Long) = edit().putLong(key, value).apply()

fun SharedPreferences.put(key: String, value: Float) = edit().putFloat(key, value).apply()
