/*
 * ArrayAdapter that renders each value with app_font_cell_text, built from either an array or a
 * list.
 */
package com.norsania.norsania.ui.common

import android.content.Context
import android.widget.ArrayAdapter
import com.norsania.norsania.R

class AppFontSpinnerAdapter<T> : ArrayAdapter<T> {
    constructor(context: Context, values: Array<T>) : super(context, R.layout.app_font_cell_text, values)
    constructor(context: Context, values: List<T>) : super(context, R.layout.app_font_cell_text, values)
}
