/*
 * Appends one space and returns the same builder, so calls can be chained.
 */
package extensions

import android.text.SpannableStringBuilder

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")
