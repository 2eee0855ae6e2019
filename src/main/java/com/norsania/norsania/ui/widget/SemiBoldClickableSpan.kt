/*
 * Clickable span that draws its text in a bold sans-serif typeface; subclasses supply onClick.
 */
package com.norsania.norsania.ui.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class SemiBoldClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }
}
