/*
 * Clickable span base whose empty updateDrawState adds no link colour or underline.
 */
package com.norsania.norsania.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class CustomClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint){}
}
