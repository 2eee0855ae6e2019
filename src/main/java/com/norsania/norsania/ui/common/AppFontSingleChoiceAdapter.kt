/*
 * ArrayAdapter that renders each option with the app_font_cell_checked_text row layout.
 */
package com.norsania.norsania.ui.common

import android.content.Context
import android.widget.ArrayAdapter
import com.norsania.norsania.R

class AppFontSingleChoiceAdapter(context: Context, options: Array<String>) : ArrayAdapter<String>(context, R.layout.app_font_cell_checked_text, options)
