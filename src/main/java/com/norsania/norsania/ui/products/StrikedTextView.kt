/*
 * Text view that draws its text struck through by adding the strike-through paint flag when
 * constructed.
 */
package com.norsania.norsania.ui.products

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrikedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
