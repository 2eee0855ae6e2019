/*
 * Turns off font padding on every TextView nested anywhere below a view.
 */
package com.norsania.norsania.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Recursive search-and-destroy of font padding recursively on every childen TextView.
 */
fun View.removeChildrenFontPadding() {
    // Views without children end the recursion here, and the receiver itself is never changed.
    if (this !is ViewGroup) {
        return
    }

    for (index in 0 until childCount) {
        val child = getChildAt(index)
        when (child) {
            is TextView ->
                child.includeFontPadding = false
            else ->
                child.removeChildrenFontPadding()
        }
    }
}
