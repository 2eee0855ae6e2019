/*
 * Adds String helpers for an empty value, a digits-only check and conversion to Spanned.
 */
package com.norsania.norsania.extensions

import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils

private const val EMPTY_STRING = ""

fun String.Companion.empty(): String = EMPTY_STRING

/**
 * An empty string passes this check.
 */
fun String.isDigits(): Boolean = TextUtils.isDigitsOnly(this)

fun String.toSpanned(): Spanned =
    SpannedString(this)
