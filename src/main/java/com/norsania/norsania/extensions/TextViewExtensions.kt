package com.norsania.norsania.extensions

import android.widget.TextView

/**
 * Extension function that will set the general font to appear all over the app.
 */
fun TextView.useAppGeneralFont() {
    typeface = this.context.appGeneralFont
    // Disabling font padding keeps text with the general font from gaining extra vertical space.
    includeFontPadding = false
}
