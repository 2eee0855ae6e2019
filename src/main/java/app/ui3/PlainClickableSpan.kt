/*
 * A clickable span that leaves the text paint untouched, so linked text keeps its normal look.
 */
package app.ui3

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class PlainClickableSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {}
}
