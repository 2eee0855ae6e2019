/*
 * Extension that replaces an EditText's filters with the given list, dropping any set earlier.
 */
@file:JvmName("TextInputFilterKt")

package com.norsania.norsania.marketplace.widgets.inputField.filters

import android.text.InputFilter
import android.widget.EditText

fun EditText.applyFilters(inputFilters: List<InputFilter>) {
    filters = inputFilters.toTypedArray()
}
