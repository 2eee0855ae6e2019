package extensions

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norsania.norsania.R

/**
 * Helpers the checkout's View-based pieces import (basket offer mappers, payment customviews).
 */

/** Builds a SpannableStringBuilder with the given block (the androidx span builders apply inside). */
fun spannable(builder: SpannableStringBuilder.() -> Unit): SpannableStringBuilder =
    SpannableStringBuilder().apply(builder)

/** Appends the text followed by one space; returns the same builder, so calls can be chained. */
fun SpannableStringBuilder.appendWithSpace(text: CharSequence): SpannableStringBuilder =
    append(text).append(" ")

/** Converts dp to whole pixels with the given resources' display metrics. */
fun dp(value: Int, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

/** Clears the error a text field shows; other views have none. */
fun View.hideError() {
    (this as? TextView)?.error = null
}

/**
 * Error state of an editable field: null (not validated yet) leaves it as it is, false shows the
 * field's error, true clears it.
 */
fun TextView.setErrorState(valid: Boolean?) {
    when (valid) {
        null -> Unit
        true -> error = null
        false -> error = context.getString(R.string.checkout_field_invalid)
    }
}

/**
 * Error state of a picker-backed text field (no focus, so no error popup): false draws its text in
 * the error colour, true restores the normal colour, null leaves it as it is.
 */
fun TextView.setTextErrorState(valid: Boolean?) {
    when (valid) {
        null -> Unit
        true -> setTextColor(ContextCompat.getColor(context, R.color.black))
        false -> setTextColor(ContextCompat.getColor(context, R.color.fire_opal))
    }
}

/** A value was picked for the field from its spinner: any error it showed no longer applies. */
fun TextView.notifyChanged() {
    error = null
}
